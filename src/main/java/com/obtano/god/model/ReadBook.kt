package com.obtano.god.model

import android.os.SystemClock
import android.provider.Settings
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldera.common.BaseApp
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.ReadRecord
import com.obtano.god.model.webBook.WebBook
import java.io.File
import java.net.URLEncoder

/**
 * The book open in the reader: its source, chapter list and the chapter shown ([curTextChapter]).
 * A chapter's text is kept in a file under the app's files once read or edited, and read from
 * there first. The time a chapter is shown is added to the book's reading record on this device.
 */
object ReadBook {
    var book: Book? = null
    var bookSource: BookSource? = null
    var chapters = emptyList<BookChapter>()
    var curTextChapter: TextChapter? = null
    /** When the reading of the shown chapter began, as [SystemClock.elapsedRealtime], which a change
     *  of the wall clock leaves alone; set again when the reader comes to the front. */
    var readStartTime = SystemClock.elapsedRealtime()

    /** Opens [book]: its source, and its chapter list (loaded from the source when not stored). */
    suspend fun resetData(book: Book) {
        this.book = book
        bookSource = appDb.bookSourceDao.getBookSource(book.origin)
        chapters = appDb.bookChapterDao.getChapterList(book.bookUrl)
        if (chapters.isEmpty()) {
            chapters = WebBook.getChapterList(bookSource!!, book)
            appDb.bookChapterDao.insert(*chapters.toTypedArray())
            appDb.bookDao.insert(book)
        }
        curTextChapter = null
    }

    /** Loads chapter [index] as the current one and stores it with [durChapterPos] as the progress. */
    suspend fun openChapter(index: Int, durChapterPos: Int): TextChapter {
        upReadTime()
        val book = book!!
        val chapter = appDb.bookChapterDao.getChapter(book.bookUrl, index)!!
        val file = cacheFile(book, chapter)
        val content = if (file.exists()) file.readText() else WebBook.getContent(bookSource!!, chapter).also {
            file.parentFile!!.mkdirs()
            file.writeText(it)
        }
        book.durChapterIndex = index
        book.durChapterPos = durChapterPos
        book.durChapterTitle = chapter.title
        book.durChapterTime = System.currentTimeMillis()
        appDb.bookDao.insert(book)
        return TextChapter(chapter, content).also { curTextChapter = it }
    }

    /** Adds the time since [readStartTime] that a chapter was shown to the book's reading record. */
    fun upReadTime() {
        val now = SystemClock.elapsedRealtime()
        val book = book
        if (book != null && curTextChapter != null) {
            val deviceId = Settings.Secure.getString(BaseApp.getApp().contentResolver, Settings.Secure.ANDROID_ID).orEmpty()
            val record = appDb.readRecordDao.getReadRecord(deviceId, book.name) ?: ReadRecord(deviceId, book.name)
            record.readTime += now - readStartTime
            record.lastRead = System.currentTimeMillis()
            record.bookUrl = book.bookUrl
            record.author = book.author
            appDb.readRecordDao.insert(record)
        }
        readStartTime = now
    }

    /** Stores [content] as the current chapter's text and tells the screens ("saveContent"). */
    fun saveContent(content: String) {
        val book = book ?: return
        val textChapter = curTextChapter ?: return
        val file = cacheFile(book, textChapter.chapter)
        file.parentFile!!.mkdirs()
        file.writeText(content)
        textChapter.text = content
        LiveEventBus.get<Pair<Book, BookChapter>>("saveContent").post(book to textChapter.chapter)
    }

    private fun cacheFile(book: Book, chapter: BookChapter) =
        File(BaseApp.getApp().filesDir, "book_cache/${URLEncoder.encode(book.bookUrl, "UTF-8")}/${chapter.index}.txt")
}

/** A chapter with its text, as the reader shows it. */
class TextChapter(val chapter: BookChapter, var text: String) {
    val title: String get() = chapter.title

    fun getContent(): String = text
}
