/*
 * Base for simple dialogs built on DialogBuilder. It sets the shared ui_dialog layout, centres it
 * and registers the confirm and cancel views for clicks, which subclasses handle in onClick.
 * Subclasses insert their own body layout into the container. The property setters write straight
 * to the lazily found views.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.obtano.god.R

abstract class BaseTextDialog(context: Context) : DialogBuilder(context) {

    var autoDismiss: Boolean = true

    private val container by lazy { findViewById<ViewGroup>(R.id.ll_ui_container) }
    private val titleView by lazy { findViewById<TextView>(R.id.tv_ui_title) }
    private val confirmView by lazy { findViewById<TextView>(R.id.tv_ui_confirm) }
    private val confirmDivider by lazy { findViewById<View>(R.id.v_ui_confirm_divider) }
    private val cancelView by lazy { findViewById<TextView>(R.id.tv_ui_cancel) }

    init {
        setContentView(R.layout.ui_dialog)
        setGravity(Gravity.CENTER)
        setOnClickListener(confirmView, cancelView)
    }

    /**
     * Subclasses call this from click handlers, so turning autoDismiss off keeps the dialog open
     * after a button press.
     */
    fun dismissIfAutoDismiss() {
        if (autoDismiss) this.dismiss()
    }

    var confirmText: String? = null
        set(text) {
        field = text
        confirmView?.text = text
        // Null or empty text hides both the confirm button and its divider.
        confirmDivider?.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        confirmView?.visibility = if (!text.isNullOrEmpty()) View.VISIBLE else View.GONE
        }

    var cancelText: String? = null
        set(text) {
        field = text
        cancelView?.text = text
        }

    fun addContentView(layoutId: Int) {
        val view = LayoutInflater.from(context).inflate(layoutId, container, false)
        // Index 1 puts the body right after the container's first child. Inflating with
        // attachToRoot false takes the container's layout params without adding the view twice.
        container?.addView(view, 1)
    }

    var title: String? = null
        set(text) {
        field = text
        titleView?.text = text
        }
}
