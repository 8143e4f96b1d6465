package com.obtano.god.ui.widget

/** A screen whose playback speed can be set. */
interface PlaySpeedHost {
    fun setPlaySpeed(speed: Float)
}
