/*
 * Handles app-open ad loads started for a waiting welcome screen, storing the ad and its load time
 * on InAppOpenAd. If the welcome screen has set skipAd in the meantime, the flag is consumed and
 * nothing is shown. Otherwise showAd is asked to display the ad over that screen.
 */
package com.obtano.god

import adshow.PendingShow
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obtano.god.ui.welcome.WelcomeActivity

class AppOpenLoadCallback(private val instance: InAppOpenAd, private val pendingShow: PendingShow) : AppOpenAd.AppOpenAdLoadCallback() {

    override fun onAdLoaded(ad: AppOpenAd) {
        instance.loadedAppOpenAd = ad
        instance.lastLoadTime = System.currentTimeMillis()
        val welcome: WelcomeActivity = pendingShow.welcome
        if (welcome.skipAd) {
            welcome.skipAd = false
        }
        else {
            pendingShow.app.appOpenAd?.showAd(welcome)
        }

    }

    /**
     * A failed load changes nothing here, so loadedAppOpenAd stays as it was.
     */
    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // 加载失败时不做处理
    }
}
