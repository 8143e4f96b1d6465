package prefs

import android.content.Context
import androidx.preference.PreferenceManager

/*
 * The app's default shared preferences, read and written by key (ConfigManage keeps the remote
 * config here).
 */

private val Context.prefs get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.putString(key: String, value: String) = prefs.edit().putString(key, value).apply()

fun Context.putIntValue(key: String, value: Int) = prefs.edit().putInt(key, value).apply()

fun Context.putLongValue(key: String, value: Long) = prefs.edit().putLong(key, value).apply()

fun Context.putBooleanValue(key: String, value: Boolean) = prefs.edit().putBoolean(key, value).apply()

fun Context.getString(key: String, default: String): String = prefs.getString(key, default) ?: default

fun Context.getIntValue(key: String, default: Int): Int = prefs.getInt(key, default)

fun Context.getLongValue(key: String, default: Long): Long = prefs.getLong(key, default)

fun Context.getBooleanValue(key: String, default: Boolean): Boolean = prefs.getBoolean(key, default)
