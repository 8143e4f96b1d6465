package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2

internal suspend fun ChannelViewModel.onLoadMoreFailure(e: Exception) {
    // Undoes the increment in loadMore, so the failed page is requested again.
    --page
    k_2.k(7, moreChannelsLiveData)
}
