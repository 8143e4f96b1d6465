package com.obtano.god.help

import android.os.CountDownTimer
import app.util.AppUtils

/**
 * Counts down the free listening time; AppUtils.startTime holds what is left.
 */
open class AppCountDownTimer(millisInFuture: Long, countDownInterval: Long) :
    CountDownTimer(millisInFuture, countDownInterval) {

    override fun onTick(millisUntilFinished: Long) {
        AppUtils.startTime = millisUntilFinished
    }

    override fun onFinish() {
        AppUtils.startTime = 0
    }
}
