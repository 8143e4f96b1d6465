/*
 * Routes full screen ad events by type. Type 0 tracks App.adShowing and loads the next
 * interstitial on dismissal. Other types report to the AudioPlayActivity owner and pause playback
 * on show. A failed show drops the stored ad.
 */
package com.obtano.god

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.admanager.AdManagerInterstitialAd
import app.util.AppUtils
import com.obtano.god.ui.book.audio.AudioPlayActivity

// type 0: quảng cáo của InAudioAd, loại khác: quảng cáo của AudioPlayActivity
class FullScreenCallback(private val owner: Any, private val type: Int) : FullScreenContentCallback() {
    /**
     * type 0 requires owner to be an InAudioAd, and every other type requires an AudioPlayActivity.
     * A wrong pairing throws ClassCastException.
     */
    override fun onAdDismissedFullScreenContent() {

        when(type) {
            0 -> {
                App.adShowing = false
                // The next interstitial loads with an AudioAdLoadCallback, using the InAudioAd
                // owner's app as the context.
                val adRequest: AdManagerAdRequest = AdManagerAdRequest.Builder().build()
                val target = AudioAdLoadCallback()
                AdManagerInterstitialAd.load((owner as InAudioAd).app, "YOUR_INTERSTITIAL_AD_UNIT_ID", adRequest, target)
            }
            else -> (owner as AudioPlayActivity).handleAdResult(false)

        }
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when(type) {
            // Only the stored ad is cleared here, and App.adShowing and the owner are left
            // unchanged.
            0 -> InAudioAd.interstitialAd = null
            else -> RewardedAdManager.rewardedAd = null
        }
    }

    override fun onAdShowedFullScreenContent() {
        when(type) {
            0 -> App.adShowing = true
            else -> {
                // Because of the flag guard, appConfig is cancelled through this path at most
                // once, on the first show with a non-zero type.
                if (!AppUtils.initialized) {
                    AppUtils.initialized = true
                    AppUtils.appConfig?.cancel()
                }
                (owner as AudioPlayActivity).pauseIfPlaying()
            }
        }
    }
}
