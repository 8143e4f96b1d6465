/*
 * Covers MainActivity's start and navigation. It checks four pages in a view pager tied both ways
 * to a four-item bottom bar, and the GO_BOOK event bus message that selects a page. It also checks
 * a back press that needs a second press to move the task back, and a rating prompt gated by the
 * stored install time and launch count. emptyShelf clears all books first, because the start page
 * depends on whether the shelf has books. open() sets up the activity and drains the main looper,
 * so work posted during start-up has run before the assertions.
 */
package com.obtano.god.ui.main

import android.os.Looper
import android.os.SystemClock
import android.view.KeyEvent
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.saveScreenshot
import com.obtano.god.utils.defaultSharedPreferences
import com.obtano.god.utils.getPrefBoolean
import com.obtano.god.utils.putPrefInt
import com.weldera.common.BaseApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast

/** The main screen from its start: pages, bottom bar, double back and the rating prompt. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MainActivityTest {

    @Before
    fun emptyShelf() {
        ApiServer.shared()
        // With no books the main screen starts on page 1, whereas stored books make it start on
        // page 0.
        appDb.bookDao.delete(*appDb.bookDao.all.toTypedArray())
    }

    private fun open(): MainActivity {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Runs everything queued on the main looper at the current time without moving the clock.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun opensOnTheStorePageWithFourPagesAndTheBottomBar() {
        val activity = open()
        // Pages map to bar items in the order bookshelf 0, store 1, mine 2, setting 3, as the loop
        // below checks.
        assertEquals(4, activity.binding.viewPage.adapter!!.count)
        assertEquals(4, activity.binding.bottomNavigationView.menu.size())
        // An empty shelf opens the store page, and its item is the one marked.
        assertEquals(1, activity.binding.viewPage.currentItem)
        assertEquals(R.id.menu_mail, activity.binding.bottomNavigationView.selectedItemId)
        // The bundled sources are imported into appDb.
        repeat(200) { if (appDb.bookSourceDao.all.isEmpty()) { Thread.sleep(25); idle() } }
        assertTrue(appDb.bookSourceDao.all.any { it.bookSourceUrl == "/site/audio" })
        saveScreenshot(activity, "main")
    }

    @Test
    fun bottomBarSwitchesPagesAndFollowsSwipes() {
        val activity = open()
        val bar = activity.binding.bottomNavigationView
        // Each pair is a bar item and the page index that selecting it must show.
        for ((item, page) in listOf(R.id.menu_setting to 3, R.id.menu_mine to 2, R.id.menu_bookshelf to 0)) {
            bar.selectedItemId = item
            idle()
            assertEquals(page, activity.binding.viewPage.currentItem)
            assertEquals(item, bar.selectedItemId)
        }
        // Setting the pager directly must move the bar selection the other way, with no idle
        // needed.
        activity.binding.viewPage.currentItem = 3
        assertEquals(R.id.menu_setting, bar.selectedItemId)
        // GO_BOOK carries a page index.
        com.jeremyliao.liveeventbus.LiveEventBus.get<Int>("GO_BOOK").post(1)
        idle()
        assertEquals(R.id.menu_mail, bar.selectedItemId)
    }

    @Test
    fun backOnceShowsTheToastTwiceSendsTheTaskBack() {
        val activity = open()
        pressBack(activity)
        assertEquals(activity.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast())
        // After one press the task stays in front; the second press moves it back.
        assertFalse(shadowOf(activity).isTaskMovedToBack)
        pressBack(activity)
        assertTrue(shadowOf(activity).isTaskMovedToBack)
        // The activity is sent to the background, not finished.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun ratingPromptAfterSevenDaysAndMoreThanSevenLaunchesOnce() {
        // The prompt depends on an install time more than seven days back and on installCount,
        // which each launch raises, passing seven; appraiseShow then records that it was shown.
        val prefs = BaseApp.getApp().defaultSharedPreferences
        // Six days: no prompt, however many launches.
        prefs.edit().putLong("installTime", System.currentTimeMillis() - 6 * 86_400_000L).apply()
        // 20 launches are well past the count limit, so only the six-day age holds the prompt
        // back.
        BaseApp.getApp().putPrefInt(20, "installCount")
        assertNull(open().supportFragmentManager.findFragmentByTag("appraiseDialog"))
        // Eight days, and this is the seventh launch: not yet.
        prefs.edit().putLong("installTime", System.currentTimeMillis() - 8 * 86_400_000L).apply()
        BaseApp.getApp().putPrefInt(6, "installCount")
        assertNull(open().supportFragmentManager.findFragmentByTag("appraiseDialog"))
        // The eighth launch shows it, and it is not shown again.
        assertNotNull(open().supportFragmentManager.findFragmentByTag("appraiseDialog"))
        assertTrue(BaseApp.getApp().getPrefBoolean("appraiseShow"))
        // appraiseShow is now set, so a further launch with the same age and a higher count shows
        // nothing.
        assertNull(open().supportFragmentManager.findFragmentByTag("appraiseDialog"))
    }

    private fun pressBack(activity: MainActivity) {
        val now = SystemClock.uptimeMillis()
        // A down and an up event with the same times make one press, sent through dispatchKeyEvent
        // as a hardware key would be.
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK, 0))
        activity.dispatchKeyEvent(KeyEvent(now, now, KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK, 0))
        idle()
    }
}
