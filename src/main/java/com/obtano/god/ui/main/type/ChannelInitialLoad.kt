package com.obtano.god.ui.main.type

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ChannelViewModel.loadChannels() {
    moreChannelsLiveData.value = 2
    val repository = repository()
    // Replaces mList wholesale with the current page; page is left unchanged here.
    mList = withContext(Dispatchers.IO) { repository.bookList(channelId, page, pageSize) }.toMutableList()
    channelsLiveData.value = mList
    moreChannelsLiveData.value = 3
}
