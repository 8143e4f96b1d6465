/*
 * Holds at most one app open ad and its load time, and shows it only while fresh. loadAd starts a
 * load that AppOpenAdLoadListener finishes by storing the ad and clearing isLoading.
 * showAdIfAvailable shows a fresh ad with an AppOpenFullScreenCallback attached, which later
 * clears the ad and isShowing.
 */
package com.obtano.god

import android.app.Activity
import android.content.Context
import app.util.AppUtils
import app.blur.BlurHelper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

class AppOpenAdManager {
    /**
     * Must be assigned before showAdIfAvailable reaches its reload step, or reading it throws.
     */
    lateinit var consentManager: ConsentManager
    var ad: AppOpenAd? = null
    var isLoading = false
    var isShowing = false
    var loadTime: Long = 0

    fun loadAd(context: Context) {
        if (isLoading) return
        // 4 * 3600000 ms is four hours, so a held ad younger than that is kept rather than
        // reloaded.
        if (ad != null && Date().time - loadTime < 4 * 3600000) return
        isLoading = true
        val request = AdRequest.Builder().build()
        AppOpenAd.load(context, "YOUR_APP_OPEN_AD_UNIT_ID", request,
            AppOpenAdLoadListener(this)
        )
    }

    fun showAdIfAvailable(activity: Activity, callback: CompletionListener) {
        // No ad is shown for VIP users, while one is already showing, or before BlurHelper reports
        // that the ad time has expired; the caller is still completed.
        if (AppUtils.checkVip() || isShowing) return callback.onComplete()
        if (!BlurHelper.isAdTimeExpired()) return callback.onComplete()
        if (ad != null && Date().time - loadTime < 4 * 3600000) {
            // Set before show so that an overlapping call completes at once instead of showing a
            // second time.
            isShowing = true
            ad?.run {
                this.fullScreenContentCallback = AppOpenFullScreenCallback(
                    this@AppOpenAdManager,
                    callback,
                    activity
                )
                show(activity)
            }
            return
        }
        callback.onComplete()
        if (consentManager.canRequestAds) loadAd(activity)
    }

}
