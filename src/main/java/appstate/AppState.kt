package appstate

import android.content.Context
import android.content.res.Configuration
import app.util.AppUtils
import com.obtano.god.utils.getPrefString
import java.util.Locale

/** App-wide state read at start: the chosen language and whether ads are on for this user. */
object AppState {

    /**
     * Gives the context the language chosen in the settings ("language": "zh" simplified Chinese,
     * "tw" traditional Chinese, any other tag as written); with none chosen the context is kept.
     */
    fun wrapContext(base: Context): Context {
        val language = base.getPrefString("language") ?: return base
        val locale = when (language) {
            "zh" -> Locale.SIMPLIFIED_CHINESE
            "tw" -> Locale.TRADITIONAL_CHINESE
            else -> Locale.forLanguageTag(language)
        }
        val config = Configuration(base.resources.configuration)
        config.setLocale(locale)
        return base.createConfigurationContext(config)
    }

    /** Ads are on for everyone but a VIP user. */
    fun isAdEnabled(): Boolean = !AppUtils.checkVip()
}
