/*
 * Fetches the latest WebDav backup on the IO dispatcher and compares its modify time with the
 * stored lastBackup. When it is newer by more than 60000, it records the new time and asks whether
 * to restore, and confirming passes the file to RuleSubDialogAction with 21.
 */
package com.obtano.god.ui.main

import androidx.appcompat.app.AlertDialog
import com.obtano.god.help.config.LocalConfig
import com.obtano.god.ui.association.RuleSubDialogAction
import com.obtano.god.utils.applyTint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

//WebDav书源恢复
suspend fun MainActivity.webDavRestoreCoroutine() {
    val lastBackupFile = withContext(Dispatchers.IO) {
        webDavFetchCoroutine()
    } ?: return
    val last = LocalConfig.getLong("lastBackup", 0)
    val cBackupTime = lastBackupFile.lastModify
    // A backup time of 160000 against a stored 100000 differs by exactly 60000, which does not
    // prompt; 160001 would.
    if (cBackupTime - last > 60000) {
        // The time is saved before the dialog shows, so cancelling still suppresses the prompt for
        // this backup.
        val editor = LocalConfig.edit()
        editor.putLong("lastBackup", cBackupTime)
        editor.apply()
        AlertDialog.Builder(this)
                .setTitle("恢复")
                .setMessage("webDav书源比本地新,是否恢复")
                .setNegativeButton(android.R.string.cancel) { _, _ -> }
                .setPositiveButton(android.R.string.ok) { _, _ ->
                    RuleSubDialogAction(21, this@webDavRestoreCoroutine, lastBackupFile).invoke()
                }
                .show()
                .applyTint()
    }
}
