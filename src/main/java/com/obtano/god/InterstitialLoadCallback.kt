/*
 * Stores the outcome of an interstitial load on InAppOpenAd. On success it keeps the ad and its
 * load time, which showAd's four-hour age check reads. On failure it sets null, so showAd falls
 * through to an app-open ad or to resetAd.
 */
package com.obtano.god

import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.admanager.AdManagerInterstitialAdLoadCallback

class InterstitialLoadCallback(private val instance: InAppOpenAd) :
    AdManagerInterstitialAdLoadCallback() {
    override fun onAdLoaded(interstitialAd: AdManagerInterstitialAd) {
        instance.loadedInterstitialAd = interstitialAd
        instance.lastLoadTime = System.currentTimeMillis()
    }

    override fun onAdFailedToLoad(adError: LoadAdError) {
        instance.loadedInterstitialAd = null
    }
}
