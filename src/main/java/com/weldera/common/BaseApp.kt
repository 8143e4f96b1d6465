package com.weldera.common

import android.app.Application

/**
 * The application base that the ad and config code reads: the running instance, the time the
 * process started and the time the last full-screen ad was shown.
 */
open class BaseApp : Application() {

    override fun onCreate() {
        INSTANCE = this
        startTime = System.currentTimeMillis()
        super.onCreate()
    }

    companion object {
        @JvmStatic
        lateinit var INSTANCE: BaseApp

        @JvmStatic
        var startTime = 0L

        @JvmStatic
        var lastAdShowTime = 0L

        @JvmStatic
        fun getApp(): BaseApp = INSTANCE
    }
}
