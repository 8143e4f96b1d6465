package app.dialog

import android.widget.ImageView
import android.widget.TextView
import android.content.Context
import com.obtano.god.R

/** A short notice with an icon ([ICON_FINISH] or [ICON_ERROR]) and a message. */
class TipDialog(context: Context) : DialogBuilder(context) {

    val iconView = lazy { findViewById<ImageView>(R.id.iv_tip_icon) }
    val messageView = lazy { findViewById<TextView>(R.id.tv_tip_message) }

    init {
        setContentView(R.layout.dialog_tip)
    }

    companion object {
        val ICON_FINISH = android.R.drawable.ic_dialog_info
        val ICON_ERROR = android.R.drawable.ic_dialog_alert
    }
}
