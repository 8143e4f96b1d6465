package com.obtano.god.help.config

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate

/** Day/night theme: the app has no theme setting, so it follows the system's night mode. */
object ThemeConfig {
    fun applyDayNight(context: Context) {
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
    }
}
