package com.obtano.god.ui.welcome

import com.google.android.gms.ads.initialization.InitializationStatus
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener

/** The welcome screen waits for nothing from Mobile Ads' start (AdsInitializedTask goes on). */
class InitializationListener : OnInitializationCompleteListener {
    override fun onInitializationComplete(status: InitializationStatus) {}
}
