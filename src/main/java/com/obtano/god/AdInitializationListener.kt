/*
 * After the mobile ads SDK finishes initializing, starts the app-open load that a welcome screen
 * queued earlier. It then clears the queue so that load is started only once.
 */
package com.obtano.god

import adshow.PendingShow
import adstate.AdState
import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

class AdInitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {
        //如果存在等待显示的广告，则立刻加载
        AdState.pendingShow?.let {
            it.app.appOpenAd?.loadAd(PendingShow(it.welcome, it.app))
            AdState.pendingShow = null
        }
    }
}
