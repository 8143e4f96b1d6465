package com.obtano.god.ui.main.type

internal suspend fun ChannelViewModel.loadMore() {
    loadStateLiveData.value = 5
    // page advances before the request; onLoadMoreFailure steps it back, so the next attempt asks
    // for the same page.
    ++page
    val repository = repository()
    val data = repository.bookList(channelId, page, pageSize)
    // Add new data
    mList.addAll(data)
    channelsLiveData.value = mList
    loadStateLiveData.value = 6
    // A short page means there is nothing more to load
    if (pageSize > data.size) {
        // With pageSize 20 and 12 items, 8 follows 6; an empty page also sends 8.
        loadStateLiveData.value = 8
    }
}
