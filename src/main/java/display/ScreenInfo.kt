package display

import android.content.res.Resources

/** Facts about the screen. */
object ScreenInfo {
    /** The system status bar height in pixels, 0 when the system gives none. */
    fun statusBarHeight(): Int {
        val res = Resources.getSystem()
        val id = res.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) res.getDimensionPixelSize(id) else 0
    }
}
