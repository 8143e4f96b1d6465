package com.obtano.god.ui.book.audio

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.obtano.god.R
import com.obtano.god.ui.widget.SleepTimerHost

/** The sleep timer choice (off or a number of minutes), handed to the host screen. */
class SleepTimerDialog(private val context: Context) {

    fun show() {
        val minutes = intArrayOf(0, 10, 15, 30, 45, 60, 90, 120)
        AlertDialog.Builder(context)
            .setTitle(R.string.sleep_timer)
            .setItems(minutes.map {
                if (it == 0) context.getString(R.string.timer_off) else context.getString(R.string.timer_minutes, it)
            }.toTypedArray()) { _, which ->
                (context as SleepTimerHost).setTimer(minutes[which])
            }
            .show()
    }
}
