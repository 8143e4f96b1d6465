/*
 * Exercises the search screen. Each test inserts the bundled sources and starts SearchActivity,
 * and search() types a keyword and fires the IME search action the way the keyboard would. Results
 * are read back from the recycler rows by name and origin text. Tapping a text book row must start
 * ReadBookActivity with a bookUrl that is already stored in appDb. A keyword with no matches, or a
 * blank one, must leave the list empty and show the empty view.
 */
package com.obtano.god.ui.book.search

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import apiserver.ApiServer
import com.obtano.god.R
import com.obtano.god.bundledSources
import com.obtano.god.data.appDb
import com.obtano.god.saveScreenshot
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.waitFor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode

/** Search over the bundled book sources against the served book site. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
class SearchActivityTest {

    private lateinit var activity: SearchActivity

    @Before
    fun open() {
        // The shared server is started before the sources that point at it are stored.
        ApiServer.shared()
        appDb.bookSourceDao.insert(*bundledSources())
        activity = Robolectric.buildActivity(SearchActivity::class.java).setup().get()
    }

    @Test
    fun listsTheBooksOfEachSourceAndOpensOne() {
        // "lin" is in one audiobook's author (Vera Lindqvist) and one text book's (Lin Harper).
        search("lin")
        // The wait is for at least two rows, not exactly two, because sources stored by other
        // tests in the same process may add rows.
        waitFor { activity.binding.recyclerView.childCount >= 2 }
        // Other tests may have stored more sources; the bundled two each give their book.
        val rows = (0 until activity.binding.recyclerView.childCount).map { activity.binding.recyclerView.getChildAt(it) }
        val shown = rows.map { it.text(R.id.tv_name) to it.text(R.id.tv_origin) }
        assertTrue(shown.containsAll(listOf("Cold Tea at Noon" to "Source: Audiobooks", "The Silk Envoy" to "Source: Books")))
        // Names are compared as a set, so extra sources returning the same books do not fail the
        // check.
        assertEquals(setOf("Cold Tea at Noon", "The Silk Envoy"), shown.map { it.first }.toSet())
        assertEquals(View.GONE, activity.binding.tvEmpty.visibility)
        saveScreenshot(activity, "search-results")

        // The row from the Books source is chosen, so the started activity is the reader.
        rows.first { it.text(R.id.tv_origin) == "Source: Books" }.performClick()
        // The start follows the click asynchronously, so the intent is peeked until it exists and
        // only then consumed.
        waitFor { shadowOf(activity).peekNextStartedActivity() != null }
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(ReadBookActivity::class.java.name, intent.component!!.className)
        assertEquals("The Silk Envoy", appDb.bookDao.getBook(intent.getStringExtra("bookUrl")!!)!!.name)
        // The reader is built from the captured intent to prove the stored book opens and loads a
        // chapter.
        val reader = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        waitFor { reader.binding.tvContent.text.isNotEmpty() }
        assertNotNull(reader.binding.titleBar.subtitle)
    }

    @Test
    fun noMatchOrEmptyKeywordShowsNothingFound() {
        search("zzqx")
        waitFor { activity.binding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, activity.binding.recyclerView.childCount)
        search("lin")
        waitFor { activity.binding.recyclerView.childCount >= 2 }
        // Input of spaces only counts as empty, so the results left from "lin" must be cleared.
        search("  ")
        waitFor { activity.binding.tvEmpty.visibility == View.VISIBLE }
        assertEquals(0, activity.binding.recyclerView.childCount)
    }

    private fun search(key: String) {
        activity.binding.searchView.setText(key)
        activity.binding.searchView.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()
}
