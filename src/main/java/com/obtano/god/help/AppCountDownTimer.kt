package com.obtano.god.help

import android.os.CountDownTimer
import app.util.AppUtils
import com.weldera.common.BaseApp

/**
 * Counts down the free listening time; AppUtils.startTime holds what is left, which is also saved
 * as today's free time. When it runs out, the play limit applies (PlayLimit.onLimit).
 */
open class AppCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        AppUtils.startTime = millisUntilFinished
        AdFrequencyHelper.setRemaining(millisUntilFinished)
    }

    override fun onFinish() {
        AppUtils.startTime = 0
        AdFrequencyHelper.setRemaining(0)
        PlayLimit.onLimit(BaseApp.getApp())
    }
}
