package colors

import android.content.Context

/** Colours read from the current theme. */
object ColorUtils2 {
    /** The theme's status bar colour. */
    fun statusBarColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(android.R.attr.statusBarColor))
        val color = attrs.getColor(0, 0)
        attrs.recycle()
        return color
    }
}
