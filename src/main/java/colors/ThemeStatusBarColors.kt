package colors

import android.content.Context
import theme.ThemeColors

/** Colours read from the current theme. */
object ThemeStatusBarColors {
    /** The theme's status bar colour. */
    fun statusBarColor(context: Context): Int = ThemeColors.color(context, android.R.attr.statusBarColor)
}
