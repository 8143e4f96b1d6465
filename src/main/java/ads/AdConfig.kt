package ads

import adstate.AdState
import appstate.AppState

/** Whether the main screen may load and show its interstitial. */
object AdConfig {
    fun canShowAd(): Boolean = AppState.isAdEnabled() && AdState.canShowAds()
}
