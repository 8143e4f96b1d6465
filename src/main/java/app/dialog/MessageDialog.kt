/*
 * Shows a message with confirm and cancel buttons and reports the choice to an optional Callback.
 */
package app.dialog

import android.content.Context
import android.view.View
import android.widget.TextView
import com.obtano.god.R
import com.weldera.ui.dialog.BaseDialog

class MessageDialog(context: Context) : BaseTextDialog(context) {

    /**
     * This is held as a Lazy, so callers reach the TextView through value.
     */
    val messageView = lazy { findViewById<TextView>(R.id.tv_ui_message) }
    var listener: Callback? = null

    interface Callback {
        fun onConfirm()
        fun onCancel()
    }

    init {
        addContentView(R.layout.message_dialog)
    }

    override fun build(): BaseDialog {
        require(messageView.value?.text.toString() != "") { "Dialog message not null" }
        return super.build()
    }

    override fun onClick(view: View) {
        when (view.id) {
            R.id.tv_ui_confirm -> {
                // Dismissal is requested before the callback runs, unless autoDismiss is off.
                dismissIfAutoDismiss()
                listener?.onConfirm()
            }

            R.id.tv_ui_cancel -> {
                dismissIfAutoDismiss()
                listener?.onCancel()
            }
        }
    }
}
