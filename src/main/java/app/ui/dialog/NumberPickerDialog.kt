package app.ui.dialog

import android.content.Context
import android.widget.NumberPicker
import androidx.appcompat.app.AlertDialog
import com.obtano.god.R
import com.obtano.god.utils.AppUtils

class NumberPickerDialog(context: Context) {
    val builder: AlertDialog.Builder = AlertDialog.Builder(context).apply {
        setView(R.layout.dialog_number_picker)
    }
    /**
     * Assigned only inside show, after the dialog is shown. It stays null before that or if the
     * view has no number_picker.
     */
    var picker: NumberPicker? = null
    /**
     * Optional bounds and start value, applied once show finds the picker. A null leaves the
     * picker's own setting.
     */
    var minValue: Int? = null
    var maxValue: Int? = null
    var value: Int? = null

    fun show(callback: (Int) -> Unit) {
        // Reads the picker when OK is clicked, so the callback gets the value the user chose.
        // Cancel only dismisses.
        builder.setPositiveButton(R.string.ok) { _, _ ->
            picker?.value?.let { callback.invoke(it) }
        }
        builder.setNegativeButton(R.string.cancel, null)
        builder.show().let { alertDialog ->
            AppUtils.applyStyle(alertDialog)
            picker = alertDialog.findViewById(R.id.number_picker)
            picker?.let { numberPicker ->
                minValue?.let { numberPicker.minValue = it }
                maxValue?.let { numberPicker.maxValue = it }
                value?.let { numberPicker.value = it }
            }
        }
    }
}
