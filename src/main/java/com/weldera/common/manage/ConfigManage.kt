/*
 * Keeps server-sent config entries in memory by name and copies each into the default shared
 * preferences. getConfig prefers the in-memory entry and, when init has not filled the map, reads
 * the preference value saved on an earlier run.
 */
package com.weldera.common.manage

import androidx.annotation.Keep
import com.weldera.common.BaseApp
import com.weldera.common.resp.ConfigResp
import com.weldera.common.resp.Other
import com.obtano.god.utils.defaultSharedPreferences
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.getPrefInt
import com.obtano.god.utils.getPrefString
import com.obtano.god.utils.putPrefBoolean
import com.obtano.god.utils.putPrefInt
import com.obtano.god.utils.putPrefString

@Keep
object ConfigManage {
    var configMap: Map<String, Other>? = null


    /**
     * A null config leaves any earlier map untouched.
     */
    fun init(config: ConfigResp?) {
        if (config == null)
            return
        // When two entries share a name, the later one wins.
        configMap = config.others.associateBy { it.name }
        // An empty list leaves an empty map, not null, and writes no preferences.
        if (configMap.isNullOrEmpty()) {
            return
        }
        // Int, Float and Double all end up stored as Int, truncated toward zero, so 2.9 is saved
        // as 2; Long goes in as a long; unknown types are saved as their toString text.
        configMap?.forEach { entity ->
            if (entity.value.value is String) {
                BaseApp.getApp()
                    .putPrefString(entity.key, entity.value.value as String)
            } else if (entity.value.value is Int) {
                // putPrefInt takes the value first and the key second, unlike putPrefString.
                BaseApp.getApp().putPrefInt((entity.value.value as Number).toInt(), entity.key)
            } else if (entity.value.value is Float) {
                BaseApp.getApp().putPrefInt((entity.value.value as Number).toFloat().toInt(), entity.key)
            } else if (entity.value.value is Double) {
                BaseApp.getApp().putPrefInt((entity.value.value as Number).toDouble().toInt(), entity.key)
            } else if (entity.value.value is Long) {
                BaseApp.getApp().defaultSharedPreferences.edit().putLong(entity.key, (entity.value.value as Number).toLong()).apply()
            } else if (entity.value.value is Boolean) {
                BaseApp.getApp().putPrefBoolean(entity.key, (entity.value.value as Boolean))
            } else {
                BaseApp.getApp().putPrefString(entity.key, entity.value.value.toString())
            }
        }
    }

    // 缓存里面取值方式
    inline fun <reified T> getConfig(key: String, default: T): T {
        // The in-memory value is used only if the map is non-empty and holds the key.
        val other = configMap?.get(key)
        if (!configMap.isNullOrEmpty() && other != null) {
            // A Number is returned as the type of default: Long, Float or Double, else Int.
            return when (other.value) {
                is Number -> when (default) {
                    is Long -> (other.value as Number).toLong() as T
                    is Float -> (other.value as Number).toFloat() as T
                    is Double -> (other.value as Number).toDouble() as T
                    else -> (other.value as Number).toInt() as T
                }
                is String -> other.value as T
                is Boolean -> other.value as T
                else -> other.value as T
            }
        } else {
            // Only String, Int, Boolean and Long defaults read preferences; a Float or Double
            // default is returned as is, even though init saved such values as Int.
            if (default is String) {
                return BaseApp.getApp().getPrefString(key,default) as T
            } else if (default is Int) {
                // Same value-first order as putPrefInt: the default comes before the key.
                return BaseApp.getApp().getPrefInt(default, key) as T
            } else if (default is Boolean) {
                return BaseApp.getApp().getPrefBoolean(key, default) as T
            } else if (default is Long) {
                return BaseApp.getApp().defaultSharedPreferences.getLong(key, default) as T
            } else {
                return default
            }
        }

    }
}
