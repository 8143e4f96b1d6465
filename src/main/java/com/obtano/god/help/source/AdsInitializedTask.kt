package com.obtano.god.help.source

import com.obtano.god.App
import com.obtano.god.ui.welcome.WelcomeActivity

/**
 * Runs on the welcome screen once Mobile Ads was started: marks the ads as initialised, so the
 * end of the countdown may open the main screen, and loads the app-open ad shown then. kind names
 * the task (6 on the welcome screen).
 */
class AdsInitializedTask(private val activity: WelcomeActivity, val kind: Int) : Runnable {
    override fun run() {
        activity.adsInitialized.set(true)
        (activity.application as App).appOpenAdManager.loadAd(activity)
    }
}
