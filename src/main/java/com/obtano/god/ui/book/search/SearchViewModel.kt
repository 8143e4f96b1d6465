package com.obtano.god.ui.book.search

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.model.webBook.WebBook

class SearchViewModel(application: Application) : BaseViewModel(application) {
    val searchData = MutableLiveData<List<SearchBook>>()

    /**
     * Searches every stored book source for [key] and keeps the results in appDb; a blank key
     * finds nothing, and a source that fails adds nothing.
     */
    fun search(key: String) {
        if (key.isBlank()) {
            searchData.value = emptyList()
            return
        }
        execute {
            appDb.bookSourceDao.all.flatMap { source ->
                runCatching { WebBook.searchBook(source, key) }.getOrDefault(emptyList())
            }.also { appDb.searchBookDao.insert(*it.toTypedArray()) }
        }.onSuccess {
            searchData.value = it
        }
    }
}
