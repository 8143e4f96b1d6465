package com.obtano.god.utils

import android.app.Activity
import android.graphics.Color
import android.view.View
import android.view.WindowManager

/**
 * Lets the activity draw under a transparent status bar.
 */
@Suppress("DEPRECATION")
fun statusBar(activity: Activity) {
    activity.window.run {
        clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        statusBarColor = Color.TRANSPARENT
    }
}

/**
 * Colours the status bar; darkIcons asks for dark icons on a light bar, and fullScreen lays the
 * content out under the bar.
 */
@Suppress("DEPRECATION")
fun openStatusBar(activity: Activity, color: Int, darkIcons: Boolean, fullScreen: Boolean) {
    activity.window.run {
        statusBarColor = color
        var flags = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        if (fullScreen) flags = flags or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
        if (darkIcons) flags = flags or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        decorView.systemUiVisibility = flags
    }
}
