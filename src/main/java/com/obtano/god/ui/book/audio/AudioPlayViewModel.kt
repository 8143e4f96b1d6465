package com.obtano.god.ui.book.audio

import android.app.Application
import android.content.Intent
import android.support.v4.media.MediaBrowserCompat
import androidx.lifecycle.MutableLiveData
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.base.BaseViewModel
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.model.AudioPlay
import com.obtano.god.model.webBook.WebBook
import kotlinx.coroutines.CoroutineScope

class AudioPlayViewModel(application: Application) : BaseViewModel(application) {

    val title = MutableLiveData<String>()
    val status = MutableLiveData<Int>()
    val playList = ArrayList<MediaBrowserCompat.MediaItem>()

    /** Changes the play button back to its idle look when it changes. */
    val dur = MutableLiveData<Long>()

    /** The source change's progress: 2 changing, 3 done, 4 failed. */
    val changeSourceState = MutableLiveData<Int>()

    /** The chapter chosen in the table of contents. */
    var durChapterIndex = 0

    val book: Book? get() = AudioPlay.book
    val bookSource: BookSource? get() = AudioPlay.bookSource
    val isLocalBook: Boolean get() = AudioPlay.bookSource == null

    /**
     * Loads the book of the intent's "bookUrl": the shelf's copy, else the book as an audio source
     * serves it; its chapters come from the source when none are stored yet.
     */
    fun initData(intent: Intent) {
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        execute {
            var book = appDb.bookDao.getBook(bookUrl)
            val inBookshelf = book != null
            var source = book?.let { appDb.bookSourceDao.getBookSource(it.origin) }
            if (book == null) {
                for (audioSource in appDb.bookSourceDao.all.filter { it.bookSourceType == 1 }) {
                    book = runCatching {
                        WebBook.getBookInfo(audioSource, Book(bookUrl = bookUrl, origin = audioSource.bookSourceUrl,
                            originName = audioSource.bookSourceName, type = 1))
                    }.getOrNull() ?: continue
                    source = audioSource
                    break
                }
            }
            book ?: throw IllegalStateException("no source serves $bookUrl")
            if (source != null && appDb.bookChapterDao.getChapterList(bookUrl).isEmpty()) {
                val toc = WebBook.getChapterList(source, book)
                appDb.bookChapterDao.insert(*toc.toTypedArray())
            }
            AudioPlay.upData(book, source, inBookshelf)
        }.onError {
            LiveEventBus.get<String>("audioError").post(it.localizedMessage ?: it.toString())
        }
    }

    /** Puts the book on the shelf; [start] runs at once, [success] once it is stored. */
    fun addToBookshelf(start: () -> Unit, success: () -> Unit) {
        val book = AudioPlay.book ?: return
        start()
        execute {
            book.durChapterTime = System.currentTimeMillis()
            appDb.bookDao.insert(book)
            AudioPlay.inBookshelf = true
        }.onSuccess {
            success()
        }
    }

    /** Takes the book off the shelf, then runs [success]. */
    fun removeFromBookshelf(success: () -> Unit) {
        val book = AudioPlay.book ?: return success()
        execute {
            appDb.bookDao.delete(book)
            AudioPlay.inBookshelf = false
        }.onSuccess {
            success()
        }
    }

    /**
     * Runs the source change through execute; if it fails, the error action receives only the
     * current book, not the new source or toc.
     */
    fun changeSource(source: BookSource, book: Book, toc: List<BookChapter>) {
        execute(block = AudioPlayChangeSourceAction(book, toc, source))
            .onError(block = AudioPlayChangeSourceErrorAction(book))
    }

    /**
     * Moves the playing book to [book] of [source]: the position carries over, the shelf keeps
     * the new copy in place of the old one, and playback goes on from the new source.
     */
    inner class AudioPlayChangeSourceAction(
        private val book: Book,
        private val toc: List<BookChapter>,
        private val source: BookSource
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(scope: CoroutineScope) {
            changeSourceState.postValue(2)
            val oldBook = AudioPlay.book
            oldBook?.migrateTo(book, toc)
            book.type = source.bookSourceType
            book.totalChapterNum = toc.size
            appDb.bookChapterDao.insert(*toc.toTypedArray())
            val inBookshelf = AudioPlay.inBookshelf
            if (inBookshelf) {
                oldBook?.let { appDb.bookDao.delete(it) }
                appDb.bookDao.insert(book)
            }
            AudioPlay.upData(book, source, inBookshelf)
            changeSourceState.postValue(3)
            LiveEventBus.get<String>("sourceChanged").post(book.bookUrl)
            AudioPlay.play(context)
        }
    }

    /** A failed source change: the book stays as it was. */
    inner class AudioPlayChangeSourceErrorAction(
        private val book: Book
    ) : suspend (CoroutineScope, Throwable) -> Unit {
        override suspend fun invoke(scope: CoroutineScope, error: Throwable) {
            changeSourceState.postValue(4)
        }
    }
}
