package theme

import android.content.Context
import androidx.appcompat.R

/** Colours read from the current theme. */
object ThemeColors {
    /** The theme's colorPrimary. */
    fun primaryColor(context: Context): Int = color(context, R.attr.colorPrimary)

    /** The colour the theme gives attr. */
    fun color(context: Context, attr: Int): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(attr))
        val color = attrs.getColor(0, 0)
        attrs.recycle()
        return color
    }
}
