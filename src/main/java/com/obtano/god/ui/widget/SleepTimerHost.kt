package com.obtano.god.ui.widget

/** A screen whose playback a sleep timer can stop. */
interface SleepTimerHost {
    fun setTimer(minute: Int)
}
