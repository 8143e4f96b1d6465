package com.obtano.god.ui.setup

import android.content.Context
import android.content.res.Resources
import com.obtano.god.utils.getPrefString
import java.util.Locale

/** Sets the resources' locale from the "language" preference ("zh", "tw", else the system's). */
@Suppress("DEPRECATION")
fun applyLanguage(context: Context) {
    val locale = when (context.getPrefString("language")) {
        "zh" -> Locale.SIMPLIFIED_CHINESE
        "tw" -> Locale.TRADITIONAL_CHINESE
        else -> Resources.getSystem().configuration.locale
    }
    val config = context.resources.configuration
    config.setLocale(locale)
    context.resources.updateConfiguration(config, context.resources.displayMetrics)
}
