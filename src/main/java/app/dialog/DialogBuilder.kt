/*
 * Subclasses call setContentView in their init, then look up views and register clicks. build
 * turns the stored settings into one cached BaseDialog, and show and create both go through it.
 */
package app.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import com.weldera.ui.dialog.BaseDialog

/**
 * Builds a [BaseDialog] around a content layout: the views are looked up in that layout, clicks
 * of the views given to [setOnClickListener] reach [onClick]. [build] creates the dialog once.
 */
abstract class DialogBuilder(val context: Context) : View.OnClickListener {

    private var contentView: View? = null
    private var cancelable = true
    private var gravity = Gravity.CENTER
    private var dialog: BaseDialog? = null

    fun setContentView(layoutId: Int) {
        // Inflated against a throwaway FrameLayout without attaching, so the root's layout
        // attributes are applied. Before this call, findViewById returns null.
        contentView = LayoutInflater.from(context).inflate(layoutId, FrameLayout(context), false)
    }

    fun <V : View> findViewById(id: Int): V? = contentView?.findViewById(id)

    fun setGravity(gravity: Int) {
        this.gravity = gravity
    }

    fun setCancelable(cancelable: Boolean) {
        this.cancelable = cancelable
    }

    fun setOnClickListener(vararg views: View?) {
        views.forEach { it?.setOnClickListener(this) }
    }

    override fun onClick(view: View) {}

    /**
     * Later calls return the cached dialog, so setGravity or setCancelable called after the first
     * build never reach it. setContentView must come first, or contentView!! throws.
     */
    open fun build(): BaseDialog = dialog ?: BaseDialog(context).also {
        it.setContentView(contentView!!)
        it.setCancelable(cancelable)
        it.window?.setGravity(gravity)
        it.window?.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog = it
    }

    fun create(): BaseDialog = build()

    fun show() {
        build().show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }
}
