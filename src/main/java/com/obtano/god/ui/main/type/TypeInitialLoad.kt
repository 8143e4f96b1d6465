package com.obtano.god.ui.main.type

import com.google.android.gms.internal.ads.k_2
import com.obtano.god.network.repository.ThreeBookRequest
import kotlinx.coroutines.b0_2
import kotlinx.coroutines.l0_2

internal suspend fun TypeViewModel.loadTypes() {
    // The state codes go to featuredLiveData, while the result goes to typesLiveData.
    k_2.k(2, featuredLiveData)
    val data = typesLiveData
    repository()
    data.value =
        b0_2.C(ThreeBookRequest(null), l0_2.b)
    k_2.k(3, featuredLiveData)
}
