package appstate

import android.content.Context
import app.util.AppUtils
import com.obtano.god.ui.setup.applyLanguage

/** App-wide state read at start: the chosen language and whether ads are on for this user. */
object AppState {

    /** Gives the app's context the language chosen in the settings. */
    fun wrapContext(base: Context): Context {
        applyLanguage(base)
        return base
    }

    /** Ads are on for everyone but a VIP user. */
    fun isAdEnabled(): Boolean = !AppUtils.checkVip()
}
