package com.obtano.god.data

import android.app.Application
import apiserver.ApiServer
import com.google.gson.Gson
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.model.webBook.WebBook
import java.io.File
import kotlinx.coroutines.runBlocking
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The engine through its API, with the bundled sources, against the server's book site (under
 * Robolectric like the other tests: Android classes touched outside it break their set-up).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class WebBookTest {

    companion object {
        lateinit var base: String
        lateinit var sources: List<BookSource>

        @BeforeClass
        @JvmStatic
        fun startServer() {
            base = ApiServer.shared()
            sources = Gson().fromJson(File("src/main/assets/bookSource.json").readText(), Array<BookSource>::class.java).toList()
        }
    }

    private val audio get() = sources.first { it.bookSourceType == 1 }
    private val text get() = sources.first { it.bookSourceType == 0 }

    @Test
    fun searchFindsTheStoreBookInItsSource() = runBlocking {
        val found = WebBook.searchBook(audio, "EMBER").single()
        assertEquals("The Ember Crown", found.name)
        // the same bookUrl as the store's fileUrl (server + catalog bookUrl)
        assertEquals(base + "site/book/1", found.bookUrl)
        assertEquals(1, found.type)
        assertTrue(WebBook.searchBook(text, "ember").isEmpty())
    }

    @Test
    fun textBookGivesChaptersAndText() = runBlocking {
        val book = WebBook.searchBook(text, "Roads of Salt").single().toBook()
        val toc = WebBook.getChapterList(text, WebBook.getBookInfo(text, book))
        assertEquals(listOf("The Salt Flats", "Names in the Crust", "The Far Shore"), toc.map { it.title })
        assertEquals("The Far Shore", book.latestChapterTitle)
        assertTrue(WebBook.getContent(text, toc[1]).startsWith("On the third day the salt began to speak."))
    }

    @Test
    fun audioChapterContentIsAnAudioUrl() = runBlocking {
        val book = WebBook.searchBook(audio, "Glass Wings").single().toBook()
        val url = WebBook.getContent(audio, WebBook.getChapterList(audio, book)[2])
        OkHttpClient().newCall(Request.Builder().url(url).build()).execute().use {
            assertEquals("audio/wav", it.header("Content-Type"))
            assertEquals("RIFF", it.body!!.bytes().copyOf(4).decodeToString())
        }
    }

    @Test
    fun changedSourceKeepsThePlaceByChapterTitle() {
        val old = Book(durChapterIndex = 1, durChapterTitle = "Two", durChapterPos = 500)
        val toc = listOf("Prologue", "One", "Two").mapIndexed { i, t -> BookChapter(title = t, index = i) }
        val moved = old.migrateTo(Book(), toc)
        assertEquals(2, moved.durChapterIndex)
        assertEquals(500, moved.durChapterPos)
    }
}
