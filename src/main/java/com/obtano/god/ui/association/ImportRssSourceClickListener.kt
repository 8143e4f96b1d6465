/*
 * Handles the three buttons of the RSS source import dialog, with the button chosen by the action
 * code fixed at construction. Closing dismisses the dialog. Importing shows a progress dialog and
 * starts the view model's import task. The third button toggles the selection of every source.
 */
package com.obtano.god.ui.association

import android.view.View
import com.obtano.god.ui.widget.dialog.LoadingDialog

/**
 * Click listener for [ImportRssSourceDialog]: [action] 0 closes the dialog, 1 starts the import,
 * any other value selects or deselects all sources.
 */
class ImportRssSourceClickListener(
    private val dialog: ImportRssSourceDialog,
    private val action: Int
) : View.OnClickListener {

    override fun onClick(v: View) {
        val dialog = this.dialog
        when (action) {
            0 -> dialog.dismissAllowingStateLoss()
            1 -> {
                val progress = LoadingDialog(dialog.requireContext())
                progress.show()
                val viewModel = dialog.viewModel
                val callback = ImportDialogCallback(4, progress, dialog)
                // The progress dialog is only handed to the callback inside the error action, so
                // this listener does not close it itself.
                viewModel.execute(block = ImportRssSourceTask(viewModel))
                    .onError(block = ImportRssSourceErrorAction(callback))
            }
            else -> {
                // If every source is already selected, all of them are cleared; otherwise all are
                // selected. For example, [true, false] gives isChecked false, so both entries
                // become true.
                val isChecked = dialog.viewModel.sourcesSelected.all { it }
                dialog.viewModel.sourcesSelected.forEachIndexed { index, b ->
                    if (b != !isChecked) {
                        dialog.viewModel.sourcesSelected[index] = !isChecked
                    }
                }
                // The flags are changed in place, so the adapter must be told to redraw and the
                // count must be refreshed here.
                dialog.sourceAdapter.notifyDataSetChanged()
                dialog.updateCount()
            }
        }
    }
}
