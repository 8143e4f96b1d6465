/*
 * Robolectric tests that open MainActivity on its fourth page and drive the Mine screen by clicks,
 * checking which activity each tap starts and what the screen shows. open() clears the stored
 * user, so every test begins signed out, and close() ends the main activity. started() takes the
 * next queued start from the host's shadow, so each tap that starts a screen is followed by
 * exactly one started() to keep taps and intents paired. The reading test opens the reader twice
 * from the shelf and advances the main looper's clock to stand for minutes of reading, then reads
 * the record list.
 */
package com.obtano.god.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.text.format.DateFormat
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.ui.book.read.MyChapterFragment
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.feed.FeedbackActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment
import com.obtano.god.ui.secret.SecretActivity
import com.obtano.god.ui.setup.SetUpActivity
import com.obtano.god.waitFor
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

/** The Mine page from Main: signed out it asks for login, signing in through the stand-in changes it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class MineFragmentTest {

    /**
     * Kept as a controller, not only the activity, so close() can take it through pause, stop and
     * destroy.
     */
    private lateinit var main: ActivityController<MainActivity>
    private lateinit var host: MainActivity

    @Before
    fun open() {
        // Called before the activity is built so the server is running when screens first load;
        // the reading test uses the returned value as the start of a book URL.
        ApiServer.shared()
        // Removing the user is what makes the default head and the login label hold in the first
        // test.
        appDb.userDao.deleteUser()
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
        host = main.get()
        // Page 3 holds the Mine screen; idling the main looper lets the page switch and lay out
        // before views are looked up by id.
        host.binding.viewPage.currentItem = 3
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** A main screen left open would still take the app-wide events of later tests. */
    @After
    fun close() {
        main.pause().stop().destroy()
    }

    /**
     * nextStartedActivity removes the intent it returns, so each call gives the next unconsumed
     * start; when nothing was started it returns null, and the !! after it fails.
     */
    private fun started(): Intent = shadowOf(host).nextStartedActivity

    /**
     * Position is the adapter position in rv_tools; its view holder must already be laid out,
     * otherwise the !! throws.
     */
    private fun tool(position: Int) {
        val list = host.findViewById<RecyclerView>(R.id.rv_tools)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    @Test
    fun signedOutAsksForLoginThenTheSignedInUserGetsTheirScreens() {
        val head = host.findViewById<ImageView>(R.id.iv_head)
        val name = host.findViewById<TextView>(R.id.tv_name)
        // createdFromResId checks which resource the head drawable came from, so this proves the
        // default head while signed out.
        assertEquals(R.mipmap.ic_default_head, shadowOf(head.drawable).createdFromResId)
        assertEquals(host.getString(R.string.login), name.text.toString())
        // Signed out, tools 0 and 4 both lead to login; after sign-in the same positions open
        // records and settings.
        tool(0)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)
        tool(4)
        assertEquals(LoginActivity::class.java.name, started().component!!.className)

        head.performClick()
        val login = started()
        assertEquals(LoginActivity::class.java.name, login.component!!.className)
        // Built from the intent the head tap produced, so the login screen gets whatever extras
        // that tap put in.
        val loginScreen = Robolectric.buildActivity(LoginActivity::class.java, login).setup().get()
        loginScreen.getViewBinding().etName.setText("Ada")
        loginScreen.getViewBinding().btnLogin.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).resultCode)
        assertEquals("Ada", appDb.userDao.getUser.single().nickName)
        // Robolectric does not deliver the login result to the caller; receiveResult hands
        // RESULT_OK back with the original intent so the Mine screen reloads and shows the new
        // name.
        shadowOf(host).receiveResult(login, Activity.RESULT_OK, null)
        assertEquals("Ada", name.text.toString())

        head.performClick()
        assertEquals(PersonalInfoActivity::class.java.name, started().component!!.className)
        tool(0)
        val records = started()
        assertEquals(RecordListActivity::class.java.name, records.component!!.className)
        // The stored user's id travels as "userId"; 0 is only the default when the extra is
        // missing.
        assertEquals(appDb.userDao.getUser[0].id, records.getLongExtra("userId", 0))
        tool(4)
        assertEquals(SetUpActivity::class.java.name, started().component!!.className)
        host.findViewById<ImageView>(R.id.iv_setting).performClick()
        assertEquals(SetUpActivity::class.java.name, started().component!!.className)
    }

    @Test
    fun eachToolDoesItsAction() {
        tool(1)
        started().let {
            assertEquals(Intent.ACTION_VIEW, it.action)
            assertEquals("market://details?id=com.obtano.god", it.dataString)
        }
        tool(2)
        assertEquals(FeedbackActivity::class.java.name, started().component!!.className)
        tool(3)
        assertEquals(SecretActivity::class.java.name, started().component!!.className)
        tool(5)
        assertEquals(AboutActivity::class.java.name, started().component!!.className)
        tool(6)
        started().let {
            assertEquals(Intent.ACTION_SEND, it.action)
            assertEquals(host.getString(R.string.share_url), it.getStringExtra(Intent.EXTRA_TEXT))
        }
    }

    @Test
    fun personalInfoSavesTheNameAndTheCurrentUserFollows() {
        // A user saved before any tap makes the head open PersonalInfoActivity instead of login.
        appDb.userDao.saveUser(signin.SignInService.signIn("Ada"))
        host.findViewById<ImageView>(R.id.iv_head).performClick()
        val open = started()
        val info = Robolectric.buildActivity(PersonalInfoActivity::class.java, open).setup().get()
        assertEquals("Ada", info.getViewBinding().etName.text.toString())
        info.getViewBinding().etName.setText("Ada L.")
        info.getViewBinding().btnSave.performClick()
        // The info screen's own result code and intent are passed back as the framework would; the
        // last assertion checks that AppUtils.currentUser took the new name as well as the
        // database.
        shadowOf(host).receiveResult(open, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        assertEquals("Ada L.", appDb.userDao.getUser.single().nickName)
        assertEquals("Ada L.", app.util.AppUtils.currentUser!!.nickName)
    }

    @Test
    fun readingInTheReaderAddsUpInOneRecordOfTheBook() {
        appDb.userDao.saveUser(signin.SignInService.signIn("Ada"))
        // Emptying readRecord with raw SQL makes the one-row assertion at the end count only this
        // test's reading.
        appDb.openHelper.writableDatabase.execSQL("DELETE FROM readRecord")
        appDb.bookDao.delete(*appDb.bookDao.all.toTypedArray())
        // The book's origin must equal the key of a book source; the next line blocks until a
        // source with that key exists, since the reader needs it to load text.
        appDb.bookDao.insert(Book(bookUrl = ApiServer.shared() + "site/book/2", origin = "/site/text", name = "Roads of Salt", author = "Ida Brenner"))
        waitFor { appDb.bookSourceDao.getBookSource("/site/text") != null }
        // Chapter 1 for three minutes, chapter 2 for two, and after reopening one more.
        var reader = openFromShelf()
        minutes(3)
        reader.get().binding.titleBar.menu.performIdentifierAction(R.id.menu_catalog, 0)
        val chapters = reader.get().supportFragmentManager.fragments.filterIsInstance<MyChapterFragment>().single().binding.recyclerView
        // Three children means the catalog has laid out its chapters; child 1 is the second one,
        // whose title then appears as the subtitle.
        waitFor { chapters.childCount == 3 }
        chapters.getChildAt(1).performClick()
        waitFor { reader.get().binding.titleBar.subtitle == "Names in the Crust" }
        minutes(2)
        // Destroying the reader ends this reading session; reopening the same book adds 1 more
        // minute, so 3 + 2 + 1 gives the 6 minutes expected in a single record.
        reader.pause().stop().destroy()
        reader = openFromShelf()
        minutes(1)
        reader.pause().stop().destroy()
        // Taken right after reading, to the minute, in the same pattern the record line shows.
        val date = DateFormat.format("yyyy-MM-dd HH:mm", System.currentTimeMillis())

        // openFromShelf moved the pager to page 0, so it is set back to the Mine page before tool
        // 0 is tapped.
        host.binding.viewPage.currentItem = 3
        tool(0)
        val list = Robolectric.buildActivity(RecordListActivity::class.java, started()).setup().get().getViewBinding().recyclerView
        assertEquals(1, list.childCount)
        assertEquals("Roads of Salt", list.getChildAt(0).findViewById<TextView>(R.id.tv_name).text.toString())
        assertEquals(host.getString(R.string.read_time, 6, date), list.getChildAt(0).findViewById<TextView>(R.id.tv_time).text.toString())
        // Built without an intent; its version label is compared as shown text.
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        assertEquals("V1.0.0", about.getViewBinding().tvVersion.text.toString())
    }

    /** Taps the book on the shelf page and waits for the reader's text. */
    private fun openFromShelf(): ActivityController<ReadBookActivity> {
        // Page 0 holds the shelf; idling lets BooksFragment lay out its list so child 0, the one
        // book inserted, exists.
        host.binding.viewPage.currentItem = 0
        shadowOf(Looper.getMainLooper()).idle()
        host.supportFragmentManager.fragments.filterIsInstance<BooksFragment>().single().binding.recyclerView.getChildAt(0).performClick()
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, started()).setup()
        waitFor { reader.get().binding.tvContent.text.isNotEmpty() }
        return reader
    }

    /**
     * idleFor moves the paused main looper's clock forward by the duration and runs every task
     * that falls due in that span.
     */
    private fun minutes(count: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(count))
}
