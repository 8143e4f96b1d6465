package com.obtano.god.help.storage

import android.app.Activity

/**
 * Storage access held for a screen. Main releases its share when it is destroyed; no screen of
 * this program takes any, so there is nothing to let go.
 */
object StorageHelper {

    fun release(activity: Activity) {}
}
