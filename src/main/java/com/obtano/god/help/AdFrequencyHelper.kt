package com.obtano.god.help

import android.content.Context
import android.content.SharedPreferences
import app.util.AppUtils
import com.weldera.common.BaseApp
import java.time.LocalDate

/**
 * The free listening time of non-VIP users: what is left today is kept in [prefs] under today's
 * ISO date (a new day starts with [FREE_TIME]); a rewarded ad adds an hour to it
 * (AudioPlayActivity.updateFreeTime). While audio plays, [AppCountDownTimer] counts it down.
 */
object AdFrequencyHelper {

    /** Free listening time of a new day, in ms. */
    const val FREE_TIME = 30 * 60_000L

    /** Above this much time left, no further rewarded ad is offered (4 hours). */
    const val MAX_TIME = 4 * 3600_000L

    val prefs: SharedPreferences
        get() = BaseApp.getApp().getSharedPreferences("ad_frequency", Context.MODE_PRIVATE)

    /** The free time left today, in ms. */
    fun getRemaining(): Long = prefs.getLong(LocalDate.now().toString(), FREE_TIME)

    fun setRemaining(millis: Long) {
        prefs.edit().putLong(LocalDate.now().toString(), millis).apply()
    }

    /** Where the countdown starts: the free time left today. */
    fun countdownMillis(): Long = getRemaining()

    /** The free time left, which RewardedAdManager compares with four hours. */
    fun timeSinceLastAd(): Long = getRemaining()

    /** True when the free time left reaches [MAX_TIME]: no more ads for now. */
    fun isFrequencyLimited(): Boolean = getRemaining() >= MAX_TIME

    fun isVip(): Boolean = AppUtils.checkVip()

    /** Starts counting the free time down (non-VIP users), from what is left today. */
    fun startCountdown() {
        if (isVip()) return
        AppUtils.appConfig?.cancel()
        AppUtils.startTime = getRemaining()
        AppUtils.initialized = false
        AppUtils.appConfig = AppCountDownTimer(AppUtils.startTime, 1000).apply { start() }
    }

    /** Stops the countdown; what is left stays saved. */
    fun stopCountdown() {
        AppUtils.appConfig?.cancel()
        AppUtils.appConfig = null
        AppUtils.initialized = true
    }
}
