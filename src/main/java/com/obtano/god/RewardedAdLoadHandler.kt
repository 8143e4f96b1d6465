/*
 * Receives the outcome of a rewarded-ad load started by RewardedAdManager.loadAd, storing the ad
 * (or null) and clearing the loading flag in RewardedAdManager's shared companion state. Only when
 * dismissDialogOnLoad is true does it act on RewardedAdManager.activity: it dismisses the loading
 * dialog, then shows the ad or handles the failure.
 */
package com.obtano.god

import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback
import com.obtano.god.utils.toastOnUi

/**
 * 激励广告加载回调.
 * 1. 开关决定加载结果是否交由当前播放页处理(关闭Loading、展示广告等).
 */
class RewardedAdLoadHandler(val dismissDialogOnLoad: Boolean) : RewardedAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        RewardedAdManager.rewardedAd = null
        RewardedAdManager.loading = false
        if (dismissDialogOnLoad) {
            when (adError.code) {
                // No-fill calls updateFreeTime and then handleAdResult(true); any other error code
                // only shows the no-video toast.
                AdRequest.ERROR_CODE_NO_FILL -> RewardedAdManager.activity?.also {
                    it.updateFreeTime()
                    it.handleAdResult(true)
                }
                else -> RewardedAdManager.activity?.also {
                    it.toastOnUi(it.getString(com.weldera.ads.R.string.no_video_ad))
                }
            }
            RewardedAdManager.activity?.loadingDialog?.dismiss()
        }
    }

    override fun onAdLoaded(ad: RewardedAd) {
        RewardedAdManager.rewardedAd = ad
        RewardedAdManager.loading = false
        if (!dismissDialogOnLoad) return
        RewardedAdManager.activity?.also {
            it.loadingDialog?.dismiss()
            it.showRewardAd()
        }
    }
}
