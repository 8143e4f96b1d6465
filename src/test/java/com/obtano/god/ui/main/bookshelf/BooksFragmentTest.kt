/*
 * Checks the bookshelf page of MainActivity with one audiobook and one text book stored.
 * storeTwoBooks clears the shelf and AudioPlay.book, inserts the two books and starts Main, which
 * then opens on page 0. Taps are checked through the intents Robolectric records. The type 1 book
 * must start AudioPlayActivity and the type 0 book must start ReadBookActivity, each with the
 * book's bookUrl. A long press offers removal, which must drop the book from both the database and
 * the list.
 */
package com.obtano.god.ui.main.bookshelf

import android.os.Looper
import androidx.appcompat.app.AlertDialog
import apiserver.ApiServer
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.model.AudioPlay
import com.obtano.god.saveScreenshot
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.MainActivity
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The bookshelf page (Main's page 0) with an audiobook and a text book stored. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class BooksFragmentTest {

    /**
     * Type 1 is the audiobook kind. The test expects this book in row 0 and as the one the play
     * control opens.
     */
    private val audio = Book(bookUrl = "/site/book/1", name = "The Forge at Dawn", author = "A. Smith", type = 1,
        totalChapterNum = 3, durChapterTime = 2)
    private val text = Book(bookUrl = "/site/book/2", name = "Roads of Salt", author = "B. Jones", type = 0,
        totalChapterNum = 3, durChapterIndex = 1, durChapterTime = 1)

    private lateinit var activity: MainActivity

    @Before
    fun storeTwoBooks() {
        ApiServer.shared()
        // AudioPlay.book is process-wide state that can survive from another test, so it is
        // cleared before Main starts.
        AudioPlay.book = null
        appDb.bookDao.delete(*appDb.bookDao.all.toTypedArray())
        appDb.bookDao.insert(audio, text)
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /**
     * A getter, so each use finds the fragment and its list anew.
     */
    private val list get() = activity.supportFragmentManager.fragments.filterIsInstance<BooksFragment>().single().binding.recyclerView

    /**
     * nextStartedActivity consumes the recorded intent, so each call returns the next start.
     */
    private fun started() = shadowOf(activity).nextStartedActivity

    @Test
    fun showsBothBooksAndATapOpensEachInItsScreen() {
        assertEquals(0, activity.binding.viewPage.currentItem)
        assertEquals(2, list.childCount)
        saveScreenshot(activity, "bookshelf")

        list.getChildAt(0).performClick()
        var intent = started()
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        assertEquals(audio.bookUrl, intent.getStringExtra("bookUrl"))

        list.getChildAt(1).performClick()
        intent = started()
        assertEquals(ReadBookActivity::class.java.name, intent.component!!.className)
        assertEquals(text.bookUrl, intent.getStringExtra("bookUrl"))

        // The play control opens the player on the last played audiobook.
        activity.binding.cpPlay.performClick()
        intent = started()
        assertEquals(AudioPlayActivity::class.java.name, intent.component!!.className)
        assertEquals(audio.bookUrl, intent.getStringExtra("bookUrl"))
    }

    @Test
    fun longPressRemovesTheBookFromTheShelf() {
        list.getChildAt(1).performLongClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Item 0 of the long-press dialog's list removes the book. The text book in row 1 goes,
        // and only the audiobook remains.
        dialog.listView.performItemClick(null, 0, 0)
        idle()
        assertEquals(listOf(audio.bookUrl), appDb.bookDao.all.map { it.bookUrl })
        assertEquals(1, list.childCount)
    }
}
