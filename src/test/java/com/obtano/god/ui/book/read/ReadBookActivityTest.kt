/*
 * Drives the reader screen under Robolectric against the shared test API server. It checks three
 * things: chapter navigation through the catalog drawer, bookmarks in the mark list, and edited
 * chapter text that survives a reopen. Each test starts from storeBook, which inserts the bundled
 * sources and a Book keyed by the server's page URL, then deletes that book's earlier bookmarks.
 * The open helper builds the activity from an intent carrying bookUrl and blocks until the content
 * view has text, and the chapter-list and bookmark-dialog helpers find their fragments by type
 * after that. Reading progress and bookmarks written to appDb are checked through the DAOs
 * directly.
 */
package com.obtano.god.ui.book.read

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import androidx.core.view.GravityCompat
import androidx.test.core.app.ApplicationProvider
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.bundledSources
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.databinding.DialogBookmarkBinding
import com.obtano.god.saveScreenshot
import com.obtano.god.waitFor
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** The reader on the served text book "Roads of Salt" (three chapters), opened as the shelf opens it. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class ReadBookActivityTest {

    private lateinit var book: Book

    @Before
    fun storeBook() {
        // The shared server is started first, so its base URL exists before the bookUrl is built
        // from it.
        val base = ApiServer.shared()
        appDb.bookSourceDao.insert(*bundledSources())
        // As the shelf holds the text source's book: keyed by its page on the book site.
        book = Book(bookUrl = base + "site/book/2", origin = "/site/text", originName = "Books", name = "Roads of Salt", author = "Ida Brenner")
        appDb.bookDao.insert(book)
        // Bookmarks are looked up by name and author, not by URL, so marks left by an earlier test
        // on the same book would otherwise stay and break the single-mark counts below.
        appDb.bookmarkDao.delete(*appDb.bookmarkDao.getByBook(book.name, book.author).toTypedArray())
    }

    @Test
    fun showsChapterOneAndTheListJumpsToChapterThree() {
        val activity = open()
        assertEquals("The Salt Flats", activity.binding.titleBar.subtitle)
        saveScreenshot(activity, "reader-chapter1")

        // Opening the catalog through the menu shows the chapter fragment, whose list fills
        // asynchronously, hence the wait for three rows.
        activity.binding.titleBar.menu.performIdentifierAction(R.id.menu_catalog, 0)
        val list = chapterList(activity)
        waitFor { list.childCount == 3 }
        // The drawer slides while frames are drawn: the screenshot draws one after the clock moved.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        saveScreenshot(activity, "reader-chapter-list")
        // Runs the frames queued during the clock advance, so the drawer state read next has
        // settled.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        // Child 2 is the third chapter. The click closes the drawer and loads that chapter, and
        // the stored zero-based durChapterIndex becomes 2.
        list.getChildAt(2).performClick()
        waitFor { activity.text.startsWith("They reached the far shore") }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        saveScreenshot(activity, "reader-chapter3")
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(activity.binding.drawerLayout.isDrawerOpen(GravityCompat.START))
        assertEquals(2, appDb.bookDao.getBook(book.bookUrl)!!.durChapterIndex)
    }

    @Test
    fun bookmarkReopensItsChapterAndLongPressEditsOrRemovesIt() {
        var activity = open()
        activity.binding.titleBar.menu.performIdentifierAction(R.id.menu_catalog, 0)
        waitFor { chapterList(activity).childCount == 3 }
        chapterList(activity).getChildAt(2).performClick()
        waitFor { activity.text.startsWith("They reached the far shore") }
        // The bookmark is taken on chapter 3 so that, after moving to chapter 1 and reopening,
        // following it proves the mark carries its chapter.
        activity.binding.titleBar.menu.performIdentifierAction(R.id.menu_add_bookmark, 0)
        waitFor { appDb.bookmarkDao.getByBook(book.name, book.author).size == 1 }
        // Moving back to chapter 1 makes it the last chapter read, so the reopen lands there and
        // not on the bookmarked chapter.
        chapterList(activity).getChildAt(0).performClick()
        waitFor { activity.text.startsWith("The caravan left") }
        activity.finish()

        // Reopened, the reader shows the chapter read last; the bookmark leads back to chapter 3.
        activity = open()
        // Page 1 of the drawer pager is the mark list, and its fragment can only be found once the
        // pager has created it.
        activity.binding.viewPager.currentItem = 1
        val marks = activity.supportFragmentManager.fragments.filterIsInstance<MyMarkFragment>().single()
        waitFor { marks.binding.recyclerView.childCount == 1 }
        marks.binding.recyclerView.getChildAt(0).performClick()
        waitFor { activity.text.startsWith("They reached the far shore") }
        assertEquals("The Far Shore", activity.binding.titleBar.subtitle)

        // A long press opens the bookmark dialog as a child fragment of the mark fragment, which
        // bookmarkDialog waits for.
        marks.binding.recyclerView.getChildAt(0).performLongClick()
        var dialog = bookmarkDialog(marks)
        dialog.editContent.setText("the stranger")
        dialog.tvOk.performClick()
        // The dialog has closed once the child fragment manager is empty, after which both the
        // database row and the list row must show the new content.
        waitFor { marks.childFragmentManager.fragments.isEmpty() }
        assertEquals("the stranger", appDb.bookmarkDao.getByBook(book.name, book.author).single().content)
        assertEquals("the stranger", marks.binding.recyclerView.getChildAt(0).findViewById<TextView>(R.id.tv_content).text.toString())

        marks.binding.recyclerView.getChildAt(0).performLongClick()
        dialog = bookmarkDialog(marks)
        // The left footer button deletes the bookmark, after which both the list and the DAO must
        // be empty.
        dialog.tvFooterLeft.performClick()
        waitFor { marks.binding.recyclerView.childCount == 0 }
        assertTrue(appDb.bookmarkDao.getByBook(book.name, book.author).isEmpty())
    }

    @Test
    fun editedChapterKeepsItsTextAfterReopening() {
        var activity = open()
        activity.binding.titleBar.menu.performIdentifierAction(R.id.menu_edit_content, 0)
        waitFor { activity.supportFragmentManager.findFragmentByTag("contentEdit") != null }
        // Text loads into the dialog after it attaches, so the content is waited for before it is
        // replaced.
        val dialog = activity.supportFragmentManager.findFragmentByTag("contentEdit") as ContentEditDialog
        waitFor { dialog.binding.contentView.text.startsWith("The caravan left") }
        dialog.binding.contentView.setText("The caravan never left Harrow Well.")
        dialog.binding.toolBar.menu.performIdentifierAction(R.id.menu_save, 0)
        // Saving replaces the shown chapter text at once; the reopen below checks that it was also
        // stored.
        waitFor { activity.text == "The caravan never left Harrow Well." }
        dialog.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        saveScreenshot(activity, "reader-edited")
        activity.finish()

        activity = open()
        assertEquals("The caravan never left Harrow Well.", activity.text)
    }

    private val ReadBookActivity.text get() = binding.tvContent.text.toString()

    /** Opens the reader on the book and waits for its current chapter's text. */
    private fun open(): ReadBookActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), ReadBookActivity::class.java)
            .putExtra("bookUrl", book.bookUrl)
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        // On timeout the assertion is rethrown with the view model's book and chapter and the
        // current chapter text, to show which step of loading stalled.
        try { waitFor { activity.text.isNotEmpty() } } catch (e: AssertionError) {
            throw AssertionError("book=" + activity.viewModel.bookData.value + " ch=" + activity.viewModel.chapterData.value + " cur=" + com.obtano.god.model.ReadBook.curTextChapter?.text, e)
        }
        return activity
    }

    /**
     * single() fails if the drawer holds zero or several chapter fragments.
     */
    private fun chapterList(activity: ReadBookActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<MyChapterFragment>().single().binding.recyclerView

    private fun bookmarkDialog(marks: MyMarkFragment): DialogBookmarkBinding {
        waitFor { marks.childFragmentManager.fragments.isNotEmpty() }
        return DialogBookmarkBinding.bind(marks.childFragmentManager.fragments.single().requireView())
    }
}
