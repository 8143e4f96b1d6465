package com.obtano.god.ui.book.audio

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R

/** The speed choice; the chosen speed is posted as "audioSpeed", which the player applies. */
class SetSpeed(private val context: Context) {

    fun show() {
        val speeds = floatArrayOf(0.5f, 0.75f, 1.0f, 1.25f, 1.5f, 1.75f, 2.0f, 3.0f)
        AlertDialog.Builder(context)
            .setTitle(R.string.play_speed)
            .setItems(speeds.map { "${it}X" }.toTypedArray()) { _, which ->
                LiveEventBus.get<Float>("audioSpeed").post(speeds[which])
            }
            .show()
    }
}
