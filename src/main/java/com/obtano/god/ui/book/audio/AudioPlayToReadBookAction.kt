/*
 * Switches from the audio player to the reader for the same book, after storing the book and its
 * chapters.
 */
package com.obtano.god.ui.book.audio

import android.content.Intent
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.ui.book.read.ReadBookActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Saves [book] with [toc] on a background dispatcher, then opens [ReadBookActivity]
 * for the book and closes [activity].
 */
class AudioPlayToReadBookAction(
    private val activity: AudioPlayActivity,
    private val book: Book,
    private val toc: List<BookChapter>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // withContext suspends until the save on Dispatchers.IO has finished, so the reader is
        // started only after the book has been migrated and inserted.
        withContext(Dispatchers.IO, AudioPlayBookSaveAction(book, toc))

        val intent = Intent(activity, ReadBookActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        intent.putExtra("bookUrl", book.bookUrl)
        activity.startActivity(intent)
        // Finishing after startActivity closes the audio screen, so it does not stay in the back
        // stack behind the reader.
        activity.finish()
    }
}
