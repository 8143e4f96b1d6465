package com.obtano.god.help.config

import android.content.SharedPreferences
import com.obtano.god.utils.getPrefInt
import com.weldera.common.BaseApp

/**
 * Settings read often, kept in memory. App registers it on the default preferences, so a change
 * there is picked up at once.
 */
object AppConfig : SharedPreferences.OnSharedPreferenceChangeListener {
    private const val CHINESE_CONVERTER_TYPE = "chineseConverterType"
    private const val THREAD_COUNT = "threadCount"

    /** 0 none, 1 traditional to simplified, 2 simplified to traditional (set with the language). */
    var chineseConvertMode = BaseApp.getApp().getPrefInt(0, CHINESE_CONVERTER_TYPE)

    /** Threads used to cache books. */
    var threadCount = BaseApp.getApp().getPrefInt(16, THREAD_COUNT)

    override fun onSharedPreferenceChanged(sharedPreferences: SharedPreferences, key: String?) {
        when (key) {
            CHINESE_CONVERTER_TYPE ->
                chineseConvertMode = BaseApp.getApp().getPrefInt(0, CHINESE_CONVERTER_TYPE)
            THREAD_COUNT -> threadCount = BaseApp.getApp().getPrefInt(16, THREAD_COUNT)
        }
    }
}
