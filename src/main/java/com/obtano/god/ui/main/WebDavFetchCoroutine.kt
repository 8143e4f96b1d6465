package com.obtano.god.ui.main

import com.obtano.god.help.AppWebDav
import com.obtano.god.lib.webdav.WebDavFile

// Latest WebDav backup, or null when the lookup failed
suspend fun webDavFetchCoroutine(): WebDavFile? {
    // getOrNull drops the failure cause; callers see only null.
    return AppWebDav.lastBackup().getOrNull()
}
