package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2

internal suspend fun TypeViewModel.onError(e: Exception) {
    // 4 matches no case in TypeFragmentStateAction and falls to its error branch.
    k_2.k(4, featuredLiveData)
}
