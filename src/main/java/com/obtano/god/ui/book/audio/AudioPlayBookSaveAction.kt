package com.obtano.god.ui.book.audio

import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.model.AudioPlay
import kotlinx.coroutines.CoroutineScope

/**
 * Migrates the currently playing book, if any, to [book] with [toc] and stores [book] in [appDb].
 */
class AudioPlayBookSaveAction(
    private val book: Book,
    private val toc: List<BookChapter>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Migration runs only when a book is playing; the insert follows migrateTo and runs either
        // way.
        AudioPlay.book?.migrateTo(book, toc)
        appDb.bookDao.insert(book)
    }
}
