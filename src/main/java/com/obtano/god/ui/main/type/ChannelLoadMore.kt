package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2
import com.obtano.god.network.repository.BookListRequest
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.l0_2

internal suspend fun ChannelViewModel.loadMore() {
    k_2.k(5, moreChannelsLiveData)
    // page advances before the request; onLoadMoreFailure steps it back, so the next attempt asks
    // for the same page.
    ++page
    val repository = repository()
    @Suppress("UNCHECKED_CAST")
    val data = b0_2.C(BookListRequest(channelId, page, pageSize, repository, null), l0_2.b) as List<Nothing>
    // Add new data
    mList.addAll(data)
    channelsLiveData.value = mList
    k_2.k(6, moreChannelsLiveData)
    // A short page means there is nothing more to load
    if (pageSize > data.size) {
        // With pageSize 20 and 12 items, 8 follows 6; an empty page also sends 8.
        k_2.k(8, moreChannelsLiveData)
    }
}
