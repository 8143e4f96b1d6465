package com.obtano.god.help

import com.weldera.common.BaseApp

/** Time since the last full-screen ad was shown. */
object AdTimer {
    fun elapsed(): Long = System.currentTimeMillis() - BaseApp.lastAdShowTime
}
