package listener

import android.view.View

/** Passes the anchor view's new height to the host whenever its bounds change. */
class LayoutChangeListener(
    val host: LayoutHost
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View?,
        left: Int, top: Int, right: Int, bottom: Int,
        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int
    ) {
        // Layout passes that leave all four edges unchanged are ignored.
        if (oldLeft != left || oldRight != right || oldTop != top || oldBottom != bottom) {
            if (view === host.anchorView) {
                // The height is bottom minus top, e.g. top 100 and bottom 340 give 240.
                host.adjustHeight(bottom - top)
            }
        }
    }
}
