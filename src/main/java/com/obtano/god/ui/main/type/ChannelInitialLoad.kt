package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2
import com.obtano.god.network.repository.BookListRequest
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.l0_2

internal suspend fun ChannelViewModel.loadChannels() {
    k_2.k(2, moreChannelsLiveData)
    val repository = repository()
    // Replaces mList wholesale with the current page; page is left unchanged here.
    mList = b0_2.C(BookListRequest(channelId, page, pageSize, repository, null), l0_2.b)
    channelsLiveData.value = mList
    k_2.k(3, moreChannelsLiveData)
}
