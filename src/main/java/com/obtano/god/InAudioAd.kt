/*
 * Shows an interstitial on the main screen when its lifecycle owner is created. Every condition
 * must hold: the main activity is attached, ads are enabled and allowed, the bookshelf qualifies,
 * no other ad is showing, and at least ten minutes have passed. A stored interstitial is shown
 * directly; otherwise a new one is requested and handed to AudioAdLoadCallback.
 */
package com.obtano.god

import adstate.AdState
import android.annotation.SuppressLint
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import appstate.AppState
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import com.obtano.god.data.appDb
import com.obtano.god.help.AdTimer
import com.obtano.god.ui.main.MainActivity
import com.weldera.common.BaseApp

class InAudioAd(val app: App) : LifecycleObserver, DefaultLifecycleObserver {
    companion object {
        var interstitialAd: AdManagerInterstitialAd? = null

        @SuppressLint("StaticFieldLeak")
        @Volatile
        var instance: InAudioAd? = null

        val lock = Any()
    }

    /**
     * Must be set before onCreate fires; while it is null the whole check is skipped.
     */
    var mainActivity: MainActivity? = null

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // For the bookshelf check, a shelf with one book at chapter index 0 fails. One book at
        // index 3, or any two books, passes.
        if (mainActivity != null
            &&AppState.isAdEnabled()

            &&AdState.canShowAds()

            //书架为空或仅有一本未开始阅读的书时不显示广告
            &&appDb.bookDao.all.let { books -> books.isNotEmpty() && (books.size != 1 || books[0].durChapterIndex != 0) }

            &&!App.adShowing
        ) {
            //间隔未超过10分钟，则不显示广告
            if (AdTimer.elapsed() < 600000L) return
            if (interstitialAd != null) {
                interstitialAd!!.fullScreenContentCallback = FullScreenCallback(this, 0)
                BaseApp.lastAdShowTime = System.currentTimeMillis()
                interstitialAd?.show(mainActivity!!)
            } else {
                if (!AppState.isAdEnabled())
                    return
                //加载广告
                val request = AdManagerAdRequest.Builder().build()
                AdManagerInterstitialAd.load(
                    app,
                    "YOUR_AUDIO_INTERSTITIAL_AD_UNIT_ID",
                    request,
                    AudioAdLoadCallback()
                )
            }
        }
    }
}
