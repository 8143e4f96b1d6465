package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2

internal suspend fun ChannelViewModel.onError(e: Exception) {
    // State 4 matches no case in ChannelStateAction, so it shows the error view.
    k_2.k(4, moreChannelsLiveData)
}
