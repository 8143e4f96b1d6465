package com.obtano.god.data

import android.app.Application
import apiserver.ApiServer
import com.obtano.god.bundledSources
import com.obtano.god.data.entities.BookSource
import com.obtano.god.model.webBook.WebBook
import kotlinx.coroutines.runBlocking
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
            sources = bundledSources().toList()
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
    fun audioChapterContentIsAnAudioUrl() = runBlocking {
        val book = WebBook.searchBook(audio, "Glass Wings").single().toBook()
        val chapter = WebBook.getChapterList(audio, book)[2]
        // The source gives the audio's path on the site; the engine hands out its full URL.
        assertEquals(chapter.url + ".wav", WebBook.getContent(audio, chapter))
    }
}
