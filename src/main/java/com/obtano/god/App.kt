/*
 * Sets up the application process. On creation it records the singleton, registers notification
 * channels on Android O and later, applies the day/night theme and restores the current user. It
 * also starts the ad SDK once, then wires up the event bus, the lifecycle listeners, the
 * preference listener and the default refresh header and footer. Slower housekeeping runs in
 * StartupTask inside a coroutine rather than on this path. Later configuration changes reapply the
 * theme only when the UI mode changed, and memory callbacks release Glide's caches.
 */
package com.obtano.god

import adstate.AdState
import android.annotation.SuppressLint
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import app.util.AppUtils
import appstate.AppState
import com.bumptech.glide.Glide
import com.google.android.gms.ads.MobileAds
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.data.appDb
import com.obtano.god.help.ActivityLifecycleHelper
import com.obtano.god.help.AppSetup
import com.obtano.god.help.config.AppConfig
import com.obtano.god.help.config.ThemeConfig
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.utils.defaultSharedPreferences
import com.scwang.smart.refresh.footer.BallPulseFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.weldera.common.BaseApp

class App : BaseApp() {
    companion object {
        /**
         * Process-wide flag that ad code checks before showing a full-screen ad.
         * InAppOpenAd.showAd returns early while it is true, and resetAd clears it.
         */
        var adShowing = false

        @SuppressLint("StaticFieldLeak")
        var instance: App? = null
            private set
    }

    /**
     * Created in onCreate. Its constructor registers activity and process lifecycle observers, so
     * returning to the foreground can trigger showAd. AdInitializationListener reaches it through
     * the app to start a pending load.
     */
    var appOpenAd: InAppOpenAd? = null

    /**
     * Shows the app-open ad that WelcomeActivity asks for when its countdown ends. Its consent
     * manager is set in onCreate.
     */
    val appOpenAdManager = AppOpenAdManager()

    /**
     * Lazily creates the shared InAudioAd with double-checked locking. The unsynchronized read
     * covers the common case, and the second read inside the lock stops two threads from each
     * building an instance.
     */
    val audioAd: InAudioAd
        get() {
            return InAudioAd.instance ?: synchronized(InAudioAd.lock) {
                InAudioAd.instance ?: InAudioAd(this).apply { InAudioAd.instance = this }
            }
        }

    /**
     * Snapshot of the last configuration seen. It is set in onCreate, so onConfigurationChanged
     * running before that would throw on the lateinit access.
     */
    lateinit var oldConfig: Configuration

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(AppState.wrapContext(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // diff returns a bitmask of the changed fields. Only a UI mode change, such as switching
        // night mode, reapplies the theme.
        if (newConfig.diff(oldConfig)
            and ActivityInfo.CONFIG_UI_MODE != 0
        ) {
            ThemeConfig.applyDayNight(this)
        }
        // A copy is stored so the next diff compares against this snapshot of the values.
        oldConfig = Configuration(newConfig)
    }

    override fun onCreate() {
        super.onCreate()
        // Set before anything else so code run during setup can already reach App.instance.
        instance = this
        oldConfig = Configuration(resources.configuration)
        AppSetup(this)

        // Notification channels exist only from Android O on. Each channel is built and passed
        // through the same configuration calls, then all are registered together in one
        // createNotificationChannels call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channels: MutableList<NotificationChannel> =
                ArrayList()
            var channel = NotificationChannels.downloadChannel(
                getString(R.string.action_download)
            )
            NotificationChannels.configure(channel)
            channels.add(channel)
            channel = NotificationChannels.readAloudChannel(
                getString(R.string.read_aloud)
            )
            NotificationChannels.configure(channel)
            channels.add(channel)
            channel = NotificationChannels.webServiceChannel(
                getString(R.string.web_service)
            )
            NotificationChannels.configure(channel)
            channels.add(channel)
            (getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager)
                .createNotificationChannels(channels)
        }
        ThemeConfig.applyDayNight(this)

        // Takes the first stored user when the DAO reports one and otherwise leaves the user null.
        // Comparing has() to true makes a null result count as no user.
        AppUtils.currentUser =
            if (appDb.userDao.has() == true) appDb.userDao.getUser[0] else null
        //初始化广告配置
        if (!AdState.mobileAdsInitialized) {
            // The AdState flag limits SDK initialization and preloading to once while the flag
            // stays set. Preloading starts only when ads are enabled and nothing has been
            // preloaded yet.
            MobileAds.initialize(this, AdInitializationListener())
            val preloader = RewardedAdManager.getInstance(this)
            if (AppState.isAdEnabled() && RewardedAdManager.rewardedAd == null) {
                preloader.loadAd(false)
            }
            AdState.mobileAdsInitialized = true
        }
        appOpenAdManager.consentManager = ConsentManager.getInstance(this)
        //初始化开屏广告
        appOpenAd = InAppOpenAd(this)
        //初始化事件总线
        LiveEventBus.config().lifecycleObserverAlwaysActive(true).autoClear(false)
        registerActivityLifecycleCallbacks(ActivityLifecycleHelper)
        defaultSharedPreferences
            .registerOnSharedPreferenceChangeListener(AppConfig)
        // Inside the lambda, this is the coroutine scope, which StartupTask uses to launch its own
        // child job. this@App supplies the application.
        Coroutine.launch {
            StartupTask.run(this, this@App)
        }
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ ->
            ClassicsHeader(
                context
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ ->
            BallPulseFooter(
                context
            )
        }
    }

    override fun onTrimMemory(level: Int) {
        super.onTrimMemory(level)
        // When the UI is hidden, Glide's memory cache is cleared entirely. Every level is then
        // also passed on to trimMemory.
        if (level == ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN) {
            Glide.get(this).clearMemory()
        }
        Glide.get(this).trimMemory(level)
    }

    override fun onLowMemory() {
        super.onLowMemory()
        // Low memory clears Glide's memory cache outright, since no level is given.
        Glide.get(this).clearMemory()
    }
}
