package choicedialog

import android.app.Dialog

/** The result of app.dialog.ChoiceDialog: the chosen item indices, each mapped to its item. */
interface OnDialogResultListener {
    fun onDialogResult(dialog: Dialog, data: HashMap<Any, Any>)
}
