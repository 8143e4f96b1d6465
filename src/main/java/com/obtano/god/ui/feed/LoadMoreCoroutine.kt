package com.obtano.god.ui.feed

import com.obtano.god.network.repository.FeedRequest

suspend fun FeedListViewModel.LoadMoreCoroutine() {
    // loading more
    loadState.value = 5
    // Advanced before requesting; the failure handler steps it back.
    page++
    val moreFeeds = com.obtano.god.network.repository.FeedRequest(page, pageSize, service.value)
    mList.addAll(moreFeeds)
    /** this call will trigger the livedata observer which will update the adapter's content to
     * the newest */
    this.feeds.value = mList
    // more loaded; 8 when the page was not full
    loadState.value = 6
    // pageSize 20 with 12 returned sets 8 after 6.
    if (pageSize > moreFeeds.size) loadState.value = 8
}
