/*
 * Loads and shows full-screen ads when the app comes to the foreground or when the welcome screen
 * asks for one. It tracks the current activity through activity callbacks and listens to the
 * process lifecycle, calling showAd on each foreground start. loadAd fetches an interstitial when
 * nothing is waiting and an app-open ad when a welcome screen is waiting; the load callbacks store
 * the result and load time back here. showAd uses a stored ad only after several gates pass.
 * resetAd clears the showing flags, starts a fresh interstitial load and lets a waiting welcome
 * screen move on.
 */
package com.obtano.god

import adshow.PendingShow
import adstate.AdState
import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner
import appstate.AppState
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.google.android.gms.ads.appopen.AppOpenAd
import com.obtano.god.help.AdTimer
import com.obtano.god.ui.welcome.WelcomeActivity
import com.weldera.common.BaseApp

class InAppOpenAd(val app: App) : LifecycleObserver, Application.ActivityLifecycleCallbacks,
    DefaultLifecycleObserver {
    companion object {
        /**
         * Separate from App.adShowing. showAd checks both flags and resetAd clears both.
         */
        var adShowing = false
    }

    /**
     * Set when any activity starts or resumes and nulled when that activity is destroyed. When it
     * is null, showAd attaches the callback but shows nothing.
     */
    var currentActivity: Activity? = null
    var loadedAppOpenAd: AppOpenAd? = null
    var loadedInterstitialAd: AdManagerInterstitialAd? = null

    /**
     * Time of the last successful load. Zero means no ad has loaded yet, which skips the four-hour
     * age check.
     */
    var lastLoadTime = 0L

    init {
        app.registerActivityLifecycleCallbacks(this)
        //注册App前后台监听
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun loadAd(pendingShow: PendingShow?) {
        if(!AppState.isAdEnabled())
            return

        // An app-open ad that is already held blocks every new load, including interstitial loads.
        if (loadedAppOpenAd != null) return
        //没有等待显示的页面时加载插屏广告，否则加载开屏广告
        if (pendingShow == null) {
            val request = AdManagerAdRequest.Builder().build()
            AdManagerInterstitialAd.load(
                app,
                "YOUR_INTERSTITIAL_AD_UNIT_ID",
                request,
                InterstitialLoadCallback(this)
            )
        } else {
            val loadCallback = AppOpenLoadCallback(this, pendingShow)
            val request = AdRequest.Builder().build()
            AppOpenAd.load(
                app,
                "YOUR_APP_OPEN_AD_UNIT_ID",
                request,
                loadCallback
            )
        }
    }

    fun resetAd(welcome: WelcomeActivity?) {
        adShowing = false
        App.adShowing = false
        loadAd(null)
        if(welcome != null)
            // Only a call that came from the welcome screen carries its screen; the foreground
            // path passes none.
            WelcomeActivity.continueToMain(welcome)
    }

    fun showAd(welcome: WelcomeActivity? = null) {
        if(!AppState.isAdEnabled())
            return

        if(!AdState.canShowAds())
            return

        //如果正在显示广告，则不再显示
        if (App.adShowing)
            return
        //如果超过4小时没有读取广告，则丢弃旧广告、重新加载并结束
        if (lastLoadTime > 0 && System.currentTimeMillis() - lastLoadTime > 4 * 3600000) {
            loadedAppOpenAd = null
            loadAd(null)
            return
        }
        //间隔未超过10分钟，则不显示广告
        if(AdTimer.elapsed() < 600000L)
            return


        // The interstitial is preferred over the app-open ad, and the number given to
        // AdContentCallback tells it which kind was shown. With neither loaded, resetAd runs at
        // once so a waiting welcome screen still continues.
        if (!adShowing) {
            if (loadedInterstitialAd != null) {
                loadedInterstitialAd!!.fullScreenContentCallback = AdContentCallback(this, welcome, 0)
                currentActivity?.let {
                    //showing
                    BaseApp.lastAdShowTime = System.currentTimeMillis()
                    loadedInterstitialAd?.show(it)
                }
            } else if (loadedAppOpenAd != null) {
                loadedAppOpenAd!!.fullScreenContentCallback = AdContentCallback(this, welcome, 1)
                currentActivity?.let {
                    //showing
                    loadedAppOpenAd?.show(it)
                }
                // The app-open ad is used once and dropped as soon as show is requested. The
                // interstitial stays in its field.
                loadedAppOpenAd = null
            } else resetAd(welcome)
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Not implemented
    }

    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }

    override fun onActivityPaused(activity: Activity) {
        // Not implemented
    }

    override fun onActivityStopped(activity: Activity) {
        // Not implemented
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        // Not implemented
    }

    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * Process lifecycle start, meaning the app as a whole has moved to the foreground.
     */
    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        showAd()
    }
}
