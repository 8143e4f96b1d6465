/*
 * Loads the current user's feedback in pages of 20, keeping the merged list in feedItems and
 * publishing it through feeds. User id 0 is sent when no user is set.
 */
package com.obtano.god.ui.feed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.help.coroutine.Coroutine
import app.util.AppUtils
import com.obtano.god.network.repository.ApiRepository
import com.obtano.god.model.resp.FeedResp

class FeedListViewModel(application: Application) : BaseViewModel(application) {
    val service by lazy { ApiRepository() }
    val feeds = MutableLiveData<List<FeedResp>>()
    val loadState = MutableLiveData<Boolean>()
    var feedItems: List<FeedResp>? = null
    val pageSize = 20
    var page = 1
    /** The next-page load in flight, which a new first-page load cancels. */
    var nextPageLoad: Coroutine<List<FeedResp>>? = null

    // loadState receives whether another page may follow; a failed first page posts false
    fun loadFirstPage() {
        nextPageLoad?.cancel()
        execute({
            // page is reset when the first-page request runs, so a later loadNextPage asks for
            // page 2.
            page = 1
            service.feed(page, pageSize, AppUtils.currentUser?.id ?: 0)
        }, {
            feedItems = it
            feeds.postValue(it)
            loadState.postValue(it.size >= pageSize)
        }).onError { loadState.postValue(false) }
    }

    fun loadNextPage() {
        nextPageLoad = execute({
            service.feed(page + 1, pageSize, AppUtils.currentUser?.id ?: 0)
        }, {
            // page advances only after success, so a failed request retries the same page next
            // time. With 20 results loadState gets true, and with 7 it gets false.
            page++
            feedItems = feedItems.orEmpty() + it
            feeds.postValue(feedItems)
            loadState.postValue(it.size >= pageSize)
        })
    }

}
