/*
 * Runs the launch screen. onInitialize starts a 3-second SplashCountDownTimer and asks the consent
 * manager to refresh consent info, loading the form only if required. It then starts Mobile Ads
 * right away if ads may already be requested. initMobileAds guards itself with adsStarted, so this
 * check and the consent path can both call it. It initializes Mobile Ads on an IO coroutine and
 * then posts AdsInitializedTask to the UI thread. The timer's end leads to openMainActivity,
 * either directly or after the app-open ad; continueToMain is how code outside the class reaches
 * it.
 */
package com.obtano.god.ui.welcome

import android.content.Intent
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.google.android.gms.ads.MobileAds
import com.google.android.gms.ads.RequestConfiguration
import com.google.android.ump.ConsentDebugSettings
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.UserMessagingPlatform
import com.obtano.god.base.BaseActivity
import com.obtano.god.databinding.ActivityWelcomeBinding
import com.obtano.god.ConsentManager
import com.obtano.god.help.source.AdsInitializedTask
import com.obtano.god.ui.book.read.ConsentFormCallback
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.openStatusBar
import com.obtano.god.utils.statusBar
import app.callbacks.CallbackAdapter

import java.util.concurrent.atomic.AtomicBoolean

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import colors.ThemeStatusBarColors

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>(0) {

    /**
     * Written by SplashCountDownTimer on each tick and reset to DEFAULT_VALUE when it finishes.
     */
    var secondsLeft: Long = 0

    /**
     * Lazy, so getViewBinding and the timer share one binding; the first read inflates it.
     */
    val binding by lazy {
        ActivityWelcomeBinding.inflate(layoutInflater)
    }
    /**
     * Assigned in onInitialize; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var googleMobileAdsConsentManager: ConsentManager

    /**
     * 确保移动广告只初始化一次
     */
    val adsStarted = AtomicBoolean(false)

    /**
     * Set by AdsInitializedTask once Mobile Ads was started; only then does DelegatingHolder open
     * the main screen.
     */
    val adsInitialized = AtomicBoolean(false)

    /** Set when the app-open ad that InAppOpenAd loads for this screen should not be shown. */
    var skipAd = false

    /** 启动倒计时持续的时间（毫秒） */
    val splashDurationMs = 3000L


    override fun getViewBinding(): ViewBinding {
        return binding
    }

    override fun setupWindow() {
        statusBar(this)
        openStatusBar(this, ThemeStatusBarColors.statusBarColor(this), true, fullScreen)
        hideNavigationBar()
    }

    override fun onInitialize(savedInstanceState: Bundle?) {
        // Started before consent is requested, so the countdown runs while the consent form may be
        // on screen.
        SplashCountDownTimer(
            this, splashDurationMs
        ).start()
        googleMobileAdsConsentManager =
            ConsentManager.getInstance(applicationContext)
        val consentFormCallback = ConsentFormCallback(this, 14)
        val consentRequestParameters: ConsentRequestParameters = ConsentRequestParameters.Builder()
            .setConsentDebugSettings(
                ConsentDebugSettings.Builder(this)
                    .addTestDeviceHashedId("YOUR_TEST_DEVICE_ID_1")
                    .build()
            )
            .build()
        // On success the form is loaded and shown only if required; failures go to a
        // CallbackAdapter around the same callback.
        googleMobileAdsConsentManager.consentInformation.requestConsentInfoUpdate(
            this, consentRequestParameters,
            {
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, consentFormCallback)
            },
            CallbackAdapter(consentFormCallback, 22)
        )
        // Uses the consent status already stored on the device, so a returning user can start ads
        // without waiting for the update.
        if (googleMobileAdsConsentManager.consentInformation.canRequestAds()) {
            initMobileAds()
        }
    }

    // 开始谷歌移动广告
    fun initMobileAds() {
        // getAndSet returns the old value, so only the first caller continues; every later call
        // returns at once.
        if (adsStarted.getAndSet(true)) {
            return
        }
        val configure =
            RequestConfiguration.Builder()
                .setTestDeviceIds(listOf("YOUR_TEST_DEVICE_ID_1", "YOUR_TEST_DEVICE_ID_2"))
                .build()
        MobileAds.setRequestConfiguration(configure)
        // Initialization runs off the main thread, in a scope of its own rather than the
        // activity's.
        CoroutineScope(Dispatchers.IO).launch {
            MobileAds.initialize(this@WelcomeActivity, InitializationListener())
            // initialize returns before setup finishes, so AdsInitializedTask may run before the
            // InitializationListener is called.
            runOnUiThread(AdsInitializedTask(this@WelcomeActivity, 6))
        }
    }

    // 打开主界面
    @Synchronized
    fun openMainActivity() {
        // @Synchronized makes concurrent callers on this activity run one at a time.
        val intent =
            Intent(
                this,
                MainActivity::class.java
            )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        // With defaultToRead true, ReadBookActivity is started after MainActivity, so it opens on
        // top of it.
        if (getPrefBoolean("defaultToRead", false)) {
            val intent1 =
                Intent(
                    this,
                    ReadBookActivity::class.java
                )
            intent1.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent1)
        }
    }

    companion object {
        /**
         * The value the timer writes into secondsLeft when it finishes.
         */
        const val DEFAULT_VALUE = 0

        /** Goes on to the main screen after InAppOpenAd's ad for the welcome screen. */
        fun continueToMain(activity: WelcomeActivity) = activity.openMainActivity()
    }
}
