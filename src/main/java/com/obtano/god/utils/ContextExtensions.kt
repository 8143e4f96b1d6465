/*
 * Shortcuts over the default shared preferences, pixel sizes and short toasts; writes go through
 * apply(), so they reach disk in the background while later reads in this process already see
 * them.
 */
package com.obtano.god.utils

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.preference.PreferenceManager

val Context.defaultSharedPreferences: SharedPreferences
    get() = PreferenceManager.getDefaultSharedPreferences(this)

fun Context.getPrefBoolean(key: String, defValue: Boolean = false): Boolean =
    defaultSharedPreferences.getBoolean(key, defValue)

fun Context.putPrefBoolean(key: String, value: Boolean = false) =
    defaultSharedPreferences.edit().putBoolean(key, value).apply()

/**
 * Like putPrefInt, takes the default before the key.
 */
fun Context.getPrefInt(defValue: Int, key: String): Int =
    defaultSharedPreferences.getInt(key, defValue)

fun Context.putPrefInt(value: Int, key: String) =
    defaultSharedPreferences.edit().putInt(key, value).apply()

fun Context.getPrefString(key: String, defValue: String? = null): String? =
    defaultSharedPreferences.getString(key, defValue)

fun Context.putPrefString(key: String, value: String?) =
    defaultSharedPreferences.edit().putString(key, value).apply()

/**
 * Uses the system's density and adds 0.5 to round: 10 dp at density 2.625 is 26.25 + 0.5 = 26.75,
 * giving 26.
 */
fun dp2px(dp: Int): Int = (dp * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

fun Context.toast(message: CharSequence?) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

fun Context.toast(message: Int) =
    Toast.makeText(this, message, Toast.LENGTH_SHORT).show()

/**
 * Shows a toast from any thread.
 */
fun Context.toastOnUi(message: CharSequence?) {
    // Posts even when already on the main thread, so the toast appears after the current message
    // finishes.
    Handler(Looper.getMainLooper()).post { toast(message) }
}

fun Context.toastOnUi(message: Int) {
    Handler(Looper.getMainLooper()).post { toast(message) }
}
