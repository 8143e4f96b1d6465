/*
 * Collects a title, items and preset choices, then builds an AlertDialog in show. The selected map
 * is shared by the presets, the click callbacks and the listener, which receives that same live
 * map.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import androidx.appcompat.app.AlertDialog
import choicedialog.OnDialogResultListener
import com.obtano.god.R

/**
 * A list dialog: one choice when params.maxSelect is 1, several otherwise. OK hands the chosen
 * indices (each mapped to its item) to listener when at least params.minSelect are chosen.
 */
class ChoiceDialog(private val context: Context) {

    class Params {
        var maxSelect = 1
        var minSelect = 0
    }

    val params = Params()
    var listener: OnDialogResultListener? = null
    private var title: String? = null
    private var items = arrayOf<String>()
    /**
     * Keys are item indices and values are item strings. In single-choice mode, a click leaves
     * exactly one entry.
     */
    private val selected = HashMap<Any, Any>()

    fun setTitle(title: String) {
        this.title = title
    }

    fun setItems(items: Array<String>) {
        this.items = items
    }

    fun setSelect(index: Int) {
        selected[index] = items[index]
    }

    fun show() {
        val builder = AlertDialog.Builder(context).setTitle(title)
        if (params.maxSelect == 1) {
            // The first key in map order is the checked row, and -1 checks none. Extra presets
            // stay in the map until a click clears it.
            builder.setSingleChoiceItems(items, selected.keys.firstOrNull() as Int? ?: -1) { _, which ->
                selected.clear()
                selected[which] = items[which]
            }
        } else {
            builder.setMultiChoiceItems(items, BooleanArray(items.size) { selected.containsKey(it) }) { _, which, checked ->
                if (checked) selected[which] = items[which] else selected.remove(which)
            }
        }
        builder.setPositiveButton(R.string.ok) { dialog, _ ->
            if (selected.size >= params.minSelect) listener?.onDialogResult(dialog as Dialog, selected)
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show()
    }
}
