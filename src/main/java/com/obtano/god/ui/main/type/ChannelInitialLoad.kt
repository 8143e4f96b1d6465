/*
 * Replaces mList with the current page from bookList, framed by load states 2 then 3.
 */
package com.obtano.god.ui.main.type

internal suspend fun ChannelViewModel.loadChannels() {
    loadStateLiveData.value = 2
    val repository = repository()
    mList = repository.bookList(channelId, page, pageSize).toMutableList()
    channelsLiveData.value = mList
    loadStateLiveData.value = 3
}
