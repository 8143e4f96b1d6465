package com.obtano.god.model

import android.content.Context

/** Book covers; StartupTask calls init, which has nothing to prepare in this program. */
object BookCover {
    fun init(context: Context) {}
}
