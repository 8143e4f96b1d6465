package com.obtano.god

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.obtano.god.ui.welcome.WelcomeActivity

/**
 * Events of the ad that InAppOpenAd.showAd shows: type 0 its interstitial, 1 its app-open ad.
 * While the ad is on screen both showing flags are set; when it closes or cannot show, the used
 * interstitial is dropped and resetAd clears the flags, loads the next ad and lets a waiting
 * welcome screen go on.
 */
class AdContentCallback(
    private val instance: InAppOpenAd,
    private val welcome: WelcomeActivity?,
    private val type: Int
) : FullScreenContentCallback() {

    override fun onAdShowedFullScreenContent() {
        InAppOpenAd.adShowing = true
        App.adShowing = true
    }

    override fun onAdDismissedFullScreenContent() {
        if (type == 0) instance.loadedInterstitialAd = null
        instance.resetAd(welcome)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onAdDismissedFullScreenContent()
    }
}
