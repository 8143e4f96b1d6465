package com.obtano.god.ui.setup

import choicedialog.OnDialogResultListener
import com.applovin.impl.sdk.nativeAd.e
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R
import com.obtano.god.utils.AppUtils
import com.weldera.ui.dialog.BaseDialog
import app.dispatch.Refreshable
import runtime.AppRuntime
import shared.AppHelpers
import streams.StreamUtils

/**
 * Receives dialog results for the settings screen. The mode chooses between clearing the cache and
 * applying a language.
 */
class SetUpDialogCallback(private val activity: SetUpActivity, private val mode: Int) :
    OnDialogResultListener, Refreshable {

    companion object {
        val CLEAR_CACHE_CALLBACK = 0
        val CHANGE_LANGUAGE = 1
        val CHANGE_LANGUAGE_CALLBACK = 2
    }

    fun handleResult(data: HashMap<Any, Any>) {
        when (mode) {
            // Cache clearing runs on a new thread, so the dialog callback returns at once.
            CLEAR_CACHE_CALLBACK -> Thread(e(5, data, activity)).start()
            else -> {
                // Keys are the selected item indices. With a minimum and maximum of 1 there is
                // exactly one entry.
                data.forEach { entry ->
                    val index = (entry.key as Number).toInt()
                    val language = activity.resources.getStringArray(R.array.language)[index]
                    activity.getViewBinding().tvLanguage.text = language
                    val languageTag =
                        activity.resources.getStringArray(R.array.language_value)[index]
                    // Also sets the Chinese converter type: 1 for "zh", 2 for "tw". Other tags
                    // leave the previous value in place.
                    AppUtils.putPrefString(activity, "language", languageTag)
                    if (languageTag == "zh") {
                        AppUtils.putPrefInt(AppHelpers.appContext(), 1, "chineseConverterType")
                    } else if (languageTag == "tw") {
                        AppUtils.putPrefInt(AppHelpers.appContext(), 2, "chineseConverterType")
                    }
                }
                // The locale is applied before the RECREATE event, so the recreated activity
                // starts with it.
                StreamUtils.applyLanguage(AppRuntime.current())
                LiveEventBus.get("RECREATE").post("")
            }
        }
    }

    override fun onDialogResult(dialog: BaseDialog, data: HashMap<Any, Any>) {
        handleResult(data)
    }

    /**
     * Refreshing finishes the settings screen rather than redrawing it.
     */
    override fun refresh() {
        activity.finish()
    }
}
