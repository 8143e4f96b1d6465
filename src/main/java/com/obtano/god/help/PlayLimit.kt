package com.obtano.god.help

import android.content.Context
import app.util.AppUtils
import com.obtano.god.model.AudioPlay

/** The free-time rule: non-VIP users play while free listening time is left today. */
object PlayLimit {

    fun canPlay(): Boolean = AppUtils.checkVip() || AdFrequencyHelper.getRemaining() > 0

    /** The free time ran out: playback pauses and the player screen offers the rewarded ad. */
    fun onLimit(context: Context) {
        if (AudioPlay.status == AudioPlay.PLAY) AudioPlay.pause(context)
        AppUtils.audioActivity?.onPlayLimited()
    }
}
