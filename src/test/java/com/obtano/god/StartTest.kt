package com.obtano.god

import android.os.Looper
import androidx.lifecycle.ProcessLifecycleOwner
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.User
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.welcome.WelcomeActivity
import com.obtano.god.utils.putPrefBoolean
import com.weldera.common.BaseApp
import java.time.Duration
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The start: App, then the welcome screen counts 3, 2, 1 and opens the main screen. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    /**
     * Launches the welcome screen, checks the countdown, and returns the screen and the last one
     * it started at its end.
     */
    private fun countDown(): Pair<WelcomeActivity, String?> {
        BaseApp.lastAdShowTime = 0
        // The app has run longer than the remote config's adTime, so the app-open ad is due.
        BaseApp.startTime = 0
        val welcome = Robolectric.buildActivity(WelcomeActivity::class.java).setup().get()
        val looper = shadowOf(Looper.getMainLooper())
        // Mobile Ads starts on a background thread, which then posts AdsInitializedTask to the
        // screen.
        val deadline = System.nanoTime() + TimeUnit.SECONDS.toNanos(10)
        while (!welcome.adsInitialized.get() && System.nanoTime() < deadline) {
            Thread.sleep(10)
            looper.idle()
        }
        for (shown in listOf("3", "2", "1")) {
            assertEquals(shown, welcome.binding.skipView.text.toString())
            assertNull(shadowOf(welcome).nextStartedActivity)
            looper.idleFor(Duration.ofSeconds(1))
        }
        assertEquals("0", welcome.binding.skipView.text.toString())
        return welcome to shadowOf(welcome).nextStartedActivity?.component?.className
    }

    @Test
    fun userWithoutVipSeesTheAppOpenAdThenMain() {
        appDb.userDao.deleteUser()
        val (_, started) = countDown()
        assertEquals(MainActivity::class.java.name, started)
        assertTrue("the app-open ad was shown", BaseApp.lastAdShowTime > 0)
        // Back in the foreground more than four hours after the last load, a new ad is loaded.
        val ads = (RuntimeEnvironment.getApplication() as App).appOpenAd!!
        ads.lastLoadTime = System.currentTimeMillis() - 5 * 3_600_000L
        ads.onStart(ProcessLifecycleOwner.get())
        assertTrue(System.currentTimeMillis() - ads.lastLoadTime < 60_000)
    }

    @Test
    fun vipUserGoesStraightToMain() {
        val now = System.currentTimeMillis()
        appDb.userDao.saveUser(
            User(id = 7, vipStatus = 1, vipStartTime = now - 86_400_000, vipEndTime = now + 86_400_000)
        )
        val (_, started) = countDown()
        assertEquals(MainActivity::class.java.name, started)
        assertEquals("no ad for a VIP user", 0L, BaseApp.lastAdShowTime)
    }

    @Test
    fun defaultToReadOpensTheReaderOverMain() {
        RuntimeEnvironment.getApplication().putPrefBoolean("defaultToRead", true)
        // nextStartedActivity gives the latest first: the reader, started after the main screen.
        val (welcome, last) = countDown()
        assertEquals(ReadBookActivity::class.java.name, last)
        assertEquals(
            MainActivity::class.java.name,
            shadowOf(welcome).nextStartedActivity?.component?.className
        )
    }
}
