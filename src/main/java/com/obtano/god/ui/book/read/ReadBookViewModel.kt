package com.obtano.god.ui.book.read

import android.app.Application
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.model.ReadBook
import com.obtano.god.model.TextChapter
import com.obtano.god.utils.toastOnUi

class ReadBookViewModel(application: Application) : BaseViewModel(application) {
    /** The open book; the chapter list and the bookmarks reload on each value. */
    val bookData = MutableLiveData<Book?>()
    /** The chapter shown, with the position to show it at. */
    val chapterData = MutableLiveData<Pair<TextChapter, Int>>()

    /** Opens the book of the "bookUrl" extra, or without one the text book read last. */
    fun initData(intent: Intent) {
        execute {
            val bookUrl = intent.getStringExtra("bookUrl")
            val book = if (bookUrl.isNullOrEmpty()) appDb.bookDao.all.firstOrNull { it.type == 0 }
            else appDb.bookDao.getBook(bookUrl)
            book?.also { ReadBook.resetData(it) }
        }.onSuccess {
            bookData.value = it
            if (it != null) openChapter(it.durChapterIndex, it.durChapterPos)
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }
    }

    fun openChapter(index: Int, durChapterPos: Int = 0, success: (() -> Unit)? = null) {
        execute {
            ReadBook.openChapter(index, durChapterPos)
        }.onSuccess {
            chapterData.value = it to durChapterPos
            success?.invoke()
        }.onError {
            context.toastOnUi(it.localizedMessage)
        }
    }
}
