/*
 * Asks for a start and an end number. On confirm it passes them to CacheBook.start for the
 * player's book, each shifted down by one.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obtano.god.model.CacheBook
import com.obtano.god.ui.book.audio.AudioPlayer
import com.weldera.ui.R
import com.weldera.ui.dialog.BaseDialog

class DownloadChoiceDialog(context: Context) : BaseTextDialog(context) {

    private val startInput by lazy { findViewById<TextView>(R.id.et_ui_start) }
    private val endInput by lazy { findViewById<TextView>(R.id.et_ui_end) }

    var player: AudioPlayer? = null
    var defaultEnd = 0

    init {
        addContentView(R.layout.dialog_download_choice)
    }

    override fun build(): BaseDialog {
        require(startInput?.text.toString() != "") { "Dialog message not null" }
        return super.build()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_ui_confirm -> {
                // An empty start field becomes 0, which reaches CacheBook as -1. An empty end
                // falls back to defaultEnd, so defaultEnd 50 gives 49. Non-numeric text makes
                // toInt throw.
                val start = startInput?.text!!.toString().let { it.ifEmpty { "0" } }.toInt()
                val end = endInput?.text!!.toString().let { it.ifEmpty { "$defaultEnd" } }.toInt()
                dismissIfAutoDismiss()
                player?.let { it ->
                    CacheBook.start(it.context, it.book, start - 1, end - 1, true)
                }
            }

            R.id.tv_ui_cancel -> dismissIfAutoDismiss()
        }
    }
}
