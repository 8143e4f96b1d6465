package com.obtano.god.ui.main

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.util.AppUtils
import com.google.gson.Gson
import com.obtano.god.R
import com.obtano.god.base.BaseViewModel
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.User
import com.obtano.god.model.AudioPlay
import com.obtano.god.model.resp.SourceResp
import com.obtano.god.network.repository.ApiRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The main screen's state: the shelf, the book sources import (the bundled asset from Main, the
 * server's sources from here), the rating prompt flag and the playing book's chapters.
 */
class MainViewModel(application: Application) : BaseViewModel(application) {

    /** 2 while no source is stored yet (Main then opens the store page), 0 once imported. */
    val bookSourceState = MutableLiveData<Int>()
    val showAppraise = MutableLiveData<Boolean>()
    val toastMessage = MutableLiveData<String>()

    /** The books stored in appDb, the book read last first. */
    val bookshelfData = MutableStateFlow(appDb.bookDao.all)

    val bookDataSource get() = appDb

    /** Filled by importSource, then compared with the stored sources by loadExistingSources. */
    val importSources = arrayListOf<BookSource>()
    val existingSources = arrayListOf<BookSource?>()
    val needUpdate = arrayListOf<Boolean>()
    val importSizeData = MutableLiveData<Int>()
    private val importLock = Mutex()

    private var durChapters = listOf<String>()
    var chapterList = listOf<String>()

    init {
        execute {
            ApiRepository().source()
        }.onSuccess {
            execute { importSource(it) }
        }
    }

    /**
     * Stores the sources of [sourceResp] (a JSON array of BookSource) that are new or newer than
     * the stored ones; a source without searchUrl is left out.
     */
    suspend fun importSource(sourceResp: SourceResp) = importLock.withLock {
        importSources.clear()
        existingSources.clear()
        needUpdate.clear()
        Gson().fromJson(sourceResp.erpBookUrlJson, Array<BookSource>::class.java)
            .filterTo(importSources) { !it.searchUrl.isNullOrEmpty() }
        loadExistingSources()
        val updated = importSources.filterIndexed { i, _ -> needUpdate[i] }
        appDb.bookSourceDao.insert(*updated.toTypedArray())
        if (updated.isNotEmpty()) {
            toastMessage.postValue(context.getString(R.string.blue_studio_data_update_success))
        }
    }

    fun upBookshelf() {
        bookshelfData.value = appDb.bookDao.all
    }

    /** Takes [book] off the shelf. */
    fun removeFromBookshelf(book: Book) {
        appDb.bookDao.delete(book)
        appDb.bookChapterDao.delByBook(book.bookUrl)
        upBookshelf()
    }

    /** The audiobooks on the shelf, the one played last first. */
    fun getAudioBooks(): List<Book> = bookshelfData.value.filter { it.type == 1 }

    fun getPlayBook(): Book? = AudioPlay.book ?: getAudioBooks().firstOrNull()

    /** The chapter URLs of the book last passed to loadDurChapters(book). */
    fun getDurChapters(): List<String> = durChapters

    fun loadDurChapters(book: Book) {
        durChapters = appDb.bookChapterDao.getChapterList(book.bookUrl).map { it.url }
    }

    fun loadChapterList(book: Book) {
        chapterList = appDb.bookChapterDao.getChapterList(book.bookUrl).map { it.title }
    }

    fun notifyUser(user: User) {
        AppUtils.currentUser = user
    }
}
