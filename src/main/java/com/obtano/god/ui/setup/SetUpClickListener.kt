/*
 * Sends each settings-row tap to its action by mode. The language mode opens a ChoiceDialog that
 * allows exactly one choice and preselects the stored language. The cache mode opens a dialog
 * allowing up to three of its options. Grading calls AppUtils.gradeApp, and every other mode logs
 * out. Each dialog reports to a SetUpDialogCallback whose mode matches the dialog.
 */
package com.obtano.god.ui.setup

import android.app.Activity
import android.view.View
import app.dialog.ChoiceDialog
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.utils.AppUtils

class SetUpClickListener(private val activity: SetUpActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (mode) {
            CHANGE_LANGUAGE -> {
                val dialog = ChoiceDialog(activity).apply {
                    setTitle(activity.getString(R.string.language))
                    setItems(activity.resources.getStringArray(R.array.language))
                    // Setting both maxSelect and minSelect to 1 forces exactly one choice, so the
                    // callback gets a single entry.
                    params.maxSelect = 1
                    params.minSelect = 1
                }
                // Uses the same tag-to-index mapping as SetUpActivity, so the preselected row
                // matches the label shown on screen.
                val language =
                    when (AppUtils.getPrefString(activity, "language", null)) {
                        "zh" -> 1
                        "tw" -> 2
                        else -> 0
                    }
                dialog.setSelect(language)
                dialog.listener = SetUpDialogCallback(activity, SetUpDialogCallback.CHANGE_LANGUAGE_CALLBACK)
                dialog.show()
            }
            CLEAR_CACHE -> {
                val dialog = ChoiceDialog(activity).apply {
                    setTitle(activity.getString(R.string.clear_cache))
                    setItems(
                        arrayOf(
                            activity.getString(R.string.clear_cache),
                            activity.getString(R.string.clear_book),
                            activity.getString(R.string.clear_download)
                        )
                    )
                    // No minSelect is set here, so an empty selection can reach the callback,
                    // which then skips clearing.
                    params.maxSelect = 3
                }
                // The first option, plain cache clearing, starts selected.
                dialog.setSelect(0)
                dialog.listener = SetUpDialogCallback(activity, SetUpDialogCallback.CLEAR_CACHE_CALLBACK)
                dialog.show()
            }
            GRADE -> {
                AppUtils.gradeApp(activity)
            }
            else -> {
                // This branch covers LOGOUT and any unknown mode. It deletes the stored user,
                // reports RESULT_OK to the caller and closes the screen.
                appDb.userDao.deleteUser()
                activity.setResult(Activity.RESULT_OK)
                activity.finish()
            }
        }
    }

    companion object {
        /**
         * These numbers belong to this class only; SetUpDialogCallback gives the same values
         * different meanings.
         */
        val CHANGE_LANGUAGE = 0
        val CLEAR_CACHE = 1
        val GRADE = 2
        val LOGOUT = 3
    }
}
