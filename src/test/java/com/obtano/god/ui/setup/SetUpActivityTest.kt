package com.obtano.god.ui.setup

import android.app.Activity
import android.content.DialogInterface
import android.os.Looper
import android.text.format.Formatter
import android.view.View
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.utils.getPrefString
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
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

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<SetUpActivity>>()

    private fun open() = Robolectric.buildActivity(SetUpActivity::class.java).setup().also { opened += it }.get()

    /** Screens left open would still take the app-wide RECREATE event of the next test. */
    @After
    fun close() = opened.forEach { it.pause().stop().destroy() }

    private fun latestDialog() = ShadowDialog.getLatestDialog() as AlertDialog

    private fun waitFor(done: () -> Boolean) {
        repeat(400) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(25))
            if (done()) return
            Thread.sleep(25)
        }
        throw AssertionError("timed out")
    }

    @Test
    fun showsTheRealCacheSizeAndClearingBringsItToZero() {
        val context = org.robolectric.RuntimeEnvironment.getApplication()
        File(context.cacheDir, "pages").apply { mkdirs() }.resolve("a.bin").writeBytes(ByteArray(300_000))
        File(context.cacheDir, "b.bin").writeBytes(ByteArray(50_000))
        val screen = open()
        val before = context.cacheDir.walk().filter { it.isFile }.sumOf { it.length() }
        assertEquals(Formatter.formatFileSize(screen, before), screen.binding.tvCacheSize.text.toString())
        screen.binding.llClearCache.performClick()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        waitFor { screen.binding.tvCacheSize.text.toString() == Formatter.formatFileSize(screen, 0) }
        assertEquals(0, context.cacheDir.listFiles()!!.size)
    }

    @Test
    fun theChosenLanguageIsStoredAndShown() {
        val screen = open()
        val names = screen.resources.getStringArray(R.array.language)
        assertEquals(names[0], screen.binding.tvLanguage.text.toString())
        screen.binding.llLanguage.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().listView.performItemClick(null, 2, 2)
        shadowOf(Looper.getMainLooper()).idle()
        latestDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("tw", screen.getPrefString("language"))
        assertEquals(names[2], open().binding.tvLanguage.text.toString())
    }

    @Test
    fun signOutShowsOnlyForASignedInUserAndSignsOut() {
        assertTrue(open().binding.tvLogout.visibility != View.VISIBLE)
        appDb.userDao.saveUser(SignInService.signIn("Ada"))
        val screen = open()
        assertEquals(View.VISIBLE, screen.binding.tvLogout.visibility)
        screen.binding.tvLogout.performClick()
        assertTrue(appDb.userDao.getUser.isEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        assertTrue(screen.isFinishing)
    }
}
