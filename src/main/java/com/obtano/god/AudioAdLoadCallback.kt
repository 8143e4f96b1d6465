package com.obtano.god

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

/** Keeps the interstitial that InAudioAd shows on the main screen; a failed load keeps none. */
class AudioAdLoadCallback : AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        InAudioAd.interstitialAd = interstitialAd
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        InAudioAd.interstitialAd = null
    }
}
