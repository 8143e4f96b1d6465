/*
 * Receives settings dialog results through onDialogResult, which passes them on to handleResult.
 * It also acts as the title bar listener, where refresh() closes the activity. In handleResult,
 * CLEAR_CACHE_CALLBACK clears the cache off the main thread and then shows the new size. Every
 * other mode saves each chosen language, applies it and posts "RECREATE" so SetUpActivity rebuilds
 * itself.
 */
package com.obtano.god.ui.setup

import android.app.Dialog
import choicedialog.OnDialogResultListener
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R
import com.obtano.god.utils.AppUtils
import com.obtano.god.utils.CacheUtils
import com.weldera.common.BaseApp
import app.dispatch.Refreshable

class SetUpDialogCallback(private val activity: SetUpActivity, private val mode: Int) :
    OnDialogResultListener, Refreshable {

    companion object {
        val CLEAR_CACHE_CALLBACK = 0
        val CHANGE_LANGUAGE = 1
        val CHANGE_LANGUAGE_CALLBACK = 2
    }

    fun handleResult(data: HashMap<Any, Any>) {
        when (mode) {
            // Cache clearing runs on a new thread, so the dialog callback returns at once; the size
            // shown is read again afterwards.
            CLEAR_CACHE_CALLBACK -> Thread {
                // The data's contents are not read: any non-empty selection triggers the same
                // single clearCache call. An empty selection skips clearing but still refreshes
                // the size.
                if (data.isNotEmpty()) CacheUtils.clearCache(activity)
                // Views can only be changed on the main thread, so the new size is posted there.
                activity.runOnUiThread { activity.getViewBinding().tvCacheSize.text = CacheUtils.getCacheSize(activity) }
            }.start()
            else -> {
                data.forEach { entry ->
                    val index = (entry.key as Number).toInt()
                    val language = activity.resources.getStringArray(R.array.language)[index]
                    activity.getViewBinding().tvLanguage.text = language
                    val languageTag =
                        activity.resources.getStringArray(R.array.language_value)[index]
                    AppUtils.putPrefString(activity, "language", languageTag)
                    // Tags other than "zh" and "tw" leave chineseConverterType as it was.
                    if (languageTag == "zh") {
                        AppUtils.putPrefInt(BaseApp.getApp(), 1, "chineseConverterType")
                    } else if (languageTag == "tw") {
                        AppUtils.putPrefInt(BaseApp.getApp(), 2, "chineseConverterType")
                    }
                }
                applyLanguage(BaseApp.getApp())
                // This is posted only after every choice is saved and applied, so the recreated
                // screen reads the new values.
                LiveEventBus.get<String>("RECREATE").post("")
            }
        }
    }

    override fun onDialogResult(dialog: Dialog, data: HashMap<Any, Any>) {
        handleResult(data)
    }

    override fun refresh() {
        activity.finish()
    }
}
