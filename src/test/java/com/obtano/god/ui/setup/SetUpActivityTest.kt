/*
 * Robolectric tests of SetUpActivity: the cache size label and its clearing, the language dialog
 * and its effect on converted text, and sign-out. Every screen opened through open() is recorded
 * so close() can end it. choose() drives the language dialog by opening it, picking a row and
 * confirming, idling the main looper between steps so each dialog exists before it is read. The
 * language test also signs in a fresh user, submits feedback through ApiRepository and reads the
 * reply label in FeedListActivity.
 */
package com.obtano.god.ui.setup

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import app.util.AppUtils
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.model.resp.FeedResp
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.ui.feed.FeedListActivity
import com.obtano.god.utils.getPrefString
import com.obtano.god.utils.putPrefInt
import com.obtano.god.waitFor
import com.weldera.common.BaseApp
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import signin.SignInService

/** Settings: the cache size and its clearing, the language, and sign-out for a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class SetUpActivityTest {

    @Before
    fun signOut() {
        ApiServer.shared()
        appDb.userDao.deleteUser()
    }

    /**
     * Filled by open(); close() walks it so every screen a test opened is ended.
     */
    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<SetUpActivity>>()

    private fun open() = Robolectric.buildActivity(SetUpActivity::class.java).setup().also { opened += it }.get()

    /** Screens left open would still take the app-wide RECREATE event of the next test. */
    @After
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        // The kept script setting would otherwise carry over to the next test.
        BaseApp.getApp().putPrefInt(0, "chineseConverterType")
    }

    /**
     * getLatestDialog returns the dialog shown most recently; the cast expects an androidx
     * AlertDialog.
     */
    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    @Test
    fun showsTheRealCacheSizeAndClearingBringsItToZero() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        // 300,000 bytes in a subfolder and 50,000 at the top; before walks every file, so the
        // expected size also counts anything the cache already held.
        File(context.cacheDir, "pages").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(300_000))
        File(context.cacheDir, "b.bin").writeBytes(ByteArray(50_000))
        val screen = open()
        val before = context.cacheDir.walk().filter { it.isFile }.sumOf { it.length() }
        assertEquals(Formatter.formatFileSize(screen, before), screen.binding.tvCacheSize.text.toString())
        screen.binding.llClearCache.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.binding.tvCacheSize.text.toString() == Formatter.formatFileSize(screen, 0) }
        // Zero entries means the pages folder itself was removed, not only emptied.
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }

    /** Chooses language [index] in the settings' language dialog. */
    private fun choose(index: Int): SetUpActivity {
        val screen = open()
        screen.binding.llLanguage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // performItemClick selects the row at index, the same index as the label in the language
        // array.
        latestDialog().listView.performItemClick(null, index, index.toLong())
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    @Test
    fun theChosenLanguageIsStoredAndShownAndTheTextsFollowItsScript() {
        val first = open()
        val names = first.resources.getStringArray(R.array.language)
        assertEquals(names[0], first.binding.tvLanguage.text.toString())
        val screen = choose(2)
        // Index 2 is stored as "tw", and a new screen shows names[2].
        assertEquals("tw", screen.getPrefString("language"))
        assertEquals(names[2], open().binding.tvLanguage.text.toString())
        // The feedback list shows a feedback that has no reply yet in traditional script.
        val user = SignInService.signIn("reader-${System.nanoTime()}")
        appDb.userDao.saveUser(user)
        // Setting AppUtils.currentUser as well as saving keeps both places that hold the user in
        // step before the request.
        AppUtils.currentUser = user
        runBlocking { ApiRepository().contentSubmit("More fantasy, please", 0) }
        val feedList = Robolectric.buildActivity(FeedListActivity::class.java).setup()
        val list = feedList.get()
        // Until the first page arrives, position 0 holds the loading view.
        fun reply() = list.binding.recyclerView.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<TextView>(R.id.tv_reply)
        waitFor { reply() != null }
        val reply = reply()!!
        assertEquals(list.getString(R.string.reply, "暫無回覆"), reply.text.toString())
        feedList.pause().stop().destroy()
    }

    @Test
    fun simplifiedTraditionalAndTheSystemLanguageEachGiveTheirScript() {
        // Only bReply carries text; it is read again after each choice, so one object gives three
        // results: index 0 leaves the text as given, 1 makes both halves simplified, 2 makes both
        // traditional.
        val reply = FeedResp("", 0, 0, "暫無回覆/暂无回复", 0, 0)
        choose(0)
        assertEquals("暫無回覆/暂无回复", reply.bReply)
        choose(1)
        assertEquals("暂无回复/暂无回复", reply.bReply)
        choose(2)
        assertEquals("暫無回覆/暫無回覆", reply.bReply)
    }

    @Test
    fun signOutShowsOnlyForASignedInUserAndSignsOut() {
        // Signed out, any state other than VISIBLE passes, whether gone or invisible.
        assertTrue(open().binding.tvLogout.visibility != View.VISIBLE)
        appDb.userDao.saveUser(SignInService.signIn("Ada"))
        val screen = open()
        assertEquals(View.VISIBLE, screen.binding.tvLogout.visibility)
        screen.binding.tvLogout.performClick()
        // One tap deletes the stored user, sets RESULT_OK and finishes the screen.
        assertTrue(appDb.userDao.getUser.isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
