/*
 * Ends an app open ad's display. On dismissal or a failed show, it drops the ad, clears isShowing,
 * completes the caller and reloads when consent allows. A successful show records the time in
 * BaseApp.lastAdShowTime.
 */
package com.obtano.god

import android.app.Activity
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.weldera.common.BaseApp

class AppOpenFullScreenCallback(
    private val manager: AppOpenAdManager,
    private val callback: CompletionListener,
    private val activity: Activity
) : FullScreenContentCallback() {

    override fun onAdDismissedFullScreenContent() {
        // With ad cleared, the following loadAd passes its freshness check and fetches a new ad.
        manager.ad = null
        manager.isShowing = false
        callback.onComplete()
        if (manager.consentManager.canRequestAds) {
            manager.loadAd(activity)
        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        manager.ad = null
        manager.isShowing = false
        callback.onComplete()
        if (manager.consentManager.canRequestAds) {
            manager.loadAd(activity)
        }
    }

    override fun onAdShowedFullScreenContent() {
        BaseApp.lastAdShowTime = System.currentTimeMillis()
    }
}
