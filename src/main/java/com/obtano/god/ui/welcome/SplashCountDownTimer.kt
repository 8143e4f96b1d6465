/*
 * Runs the welcome screen countdown in one-second ticks. Each tick writes the rounded-up seconds
 * left into the activity's secondsLeft and skip view. On finish the count is reset to
 * DEFAULT_VALUE. Then, when checkVip() is true, the main screen opens at once; otherwise the app's
 * open-ad manager is asked to show an ad, with a DelegatingHolder for the activity.
 */
package com.obtano.god.ui.welcome

import android.os.CountDownTimer

import app.callbacks.DelegatingHolder
import app.util.AppUtils.Companion.checkVip
import com.obtano.god.App

import java.util.concurrent.TimeUnit

/**
 * millisInFuture is the total length; ticks come every 1000 ms.
 */
internal class SplashCountDownTimer(
    private val activity: WelcomeActivity,
    millisInFuture: Long,
) :
    CountDownTimer(millisInFuture, 1000) {

    override fun onTick(millisUntilFinished: Long) {
        // toSeconds truncates, so taking 1 ms off and adding 1 rounds up. 3000 ms and 2400 ms
        // show 3, and 400 ms shows 1.
        val secondsLeft = TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished - 1) + 1
        activity.apply {
            this.secondsLeft = secondsLeft
            binding.skipView.text = activity.secondsLeft.toString()
        }
    }

    // 倒计时结束：VIP 直接进入主页，否则先展示开屏广告
    override fun onFinish() {
        activity.apply {
            // DEFAULT_VALUE is 0, so the skip view ends showing 0.
            secondsLeft = WelcomeActivity.DEFAULT_VALUE.toLong()
            binding.skipView.text =
                activity.secondsLeft.toString()
            if (checkVip()) {
                openMainActivity()
            } else {
                (activity.application as App).appOpenAdManager
                    .showAdIfAvailable(
                        activity,
                        DelegatingHolder(activity, 22),
                    )
            }
        }
    }
}
