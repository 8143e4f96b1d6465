package com.obtano.god

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import androidx.annotation.RequiresApi

/** The app's notification channels (Android O and later): downloads, read aloud, web service. */
@RequiresApi(Build.VERSION_CODES.O)
object NotificationChannels {
    fun downloadChannel(name: String) =
        NotificationChannel("channel_download", name, NotificationManager.IMPORTANCE_LOW)

    fun readAloudChannel(name: String) =
        NotificationChannel("channel_read_aloud", name, NotificationManager.IMPORTANCE_LOW)

    fun webServiceChannel(name: String) =
        NotificationChannel("channel_web", name, NotificationManager.IMPORTANCE_LOW)

    /** Progress notifications make no sound, light or vibration and show no badge. */
    fun configure(channel: NotificationChannel) {
        channel.enableLights(false)
        channel.enableVibration(false)
        channel.setSound(null, null)
        channel.setShowBadge(false)
    }
}
