/*
 * Fetches the current page, replaces mList and the published feeds, then reports state 1 if it is
 * empty or 3 otherwise.
 */
package com.obtano.god.ui.feed

import com.obtano.god.network.repository.FeedRequest

suspend fun FeedListViewModel.LoadFirstPageCoroutine() {
    val newList = com.obtano.god.network.repository.FeedRequest(page, pageSize, service.value)
    mList = newList
    feeds.value = newList
    // 1: first page empty, 3: first page has data
    if (mList.size == 0) loadState.value = 1
    else loadState.value = 3
}
