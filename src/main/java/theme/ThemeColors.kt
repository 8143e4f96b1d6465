package theme

import android.content.Context
import androidx.appcompat.R

/** Colours read from the current theme. */
object ThemeColors {
    /** The theme's colorPrimary. */
    fun primaryColor(context: Context): Int {
        val attrs = context.obtainStyledAttributes(intArrayOf(R.attr.colorPrimary))
        val color = attrs.getColor(0, 0)
        attrs.recycle()
        return color
    }
}
