/*
 * Holds the shared rewarded-ad state in its companion object (the current AudioPlayActivity, the
 * loading flag and the loaded ad) and starts loads. loadAd dismisses the activity's loading dialog
 * and returns early when any blocking check applies. Otherwise it sets loading and passes a
 * RewardedAdLoadHandler to RewardedAd.load, which later fills rewardedAd and clears loading.
 */
package com.obtano.god

import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.rewarded.RewardedAd
import app.util.AppUtils
import com.obtano.god.help.AdFrequencyHelper
import com.obtano.god.ui.book.audio.AudioPlayActivity

/**
 * 广告管理类.
 * 1. 该类只提供请求能力,组装好请求参数后进行广告加载,由loadAd入参来控制需要往Activity层提供一个[RewardedAdLoadHandler]的自定义回调结果.
 *    在回调中处理各种加载结果.
 */
class RewardedAdManager(val app: App) : FullScreenContentCallback() {

    fun loadAd(dismissDialogOnLoad: Boolean) {
        if (AppUtils.checkVip()) {
            activity?.loadingDialog?.dismiss()
            return
        }
        // A call made while a load is pending starts no new load; it clears the flag and dismisses
        // the dialog instead.
        if (loading) {
            loading = false
            activity?.loadingDialog?.dismiss()
            return
        }
        // No load starts when timeSinceLastAd exceeds 4 × 3600 × 1000 = 14,400,000.
        if (AdFrequencyHelper.timeSinceLastAd() > 4 * 3600 * 1000) {
            activity?.loadingDialog?.dismiss()
            return
        }
        if (AdFrequencyHelper.isFrequencyLimited()) {
            activity?.loadingDialog?.dismiss()
            return
        }
        loading = true
        RewardedAd.load(
            app,
            "ca-app-pub-0000000000000000/0000000000",
            AdManagerAdRequest.Builder().build(),
            RewardedAdLoadHandler(dismissDialogOnLoad)
        )
    }
    companion object {
        val lock = Any()

        /**
         * Returns the shared RewardedAdManager, creating it on first use; app is only used by the
         * call that creates it.
         */
        fun getInstance(app: App): RewardedAdManager {
            return instance ?: synchronized(lock) {
                instance ?: RewardedAdManager(app).also { instance = it }
            }
        }

        var activity: AudioPlayActivity? = null

        var loading: Boolean = false

        /**
         * Volatile lets the unlocked first check in getInstance see an instance that another
         * thread has published.
         */
        @Volatile
        var instance: RewardedAdManager? = null

        var rewardedAd: RewardedAd? = null
    }
}
