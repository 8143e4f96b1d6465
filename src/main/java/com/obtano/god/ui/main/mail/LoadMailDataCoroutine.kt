package com.obtano.god.ui.main.mail

import com.google.android.gms.internal.ads.k_2

suspend fun MailViewModel.loadMailData(type: Int) {
    // If getHomeData throws, listData keeps its old value and k_2.k is not reached.
    listData.value = repository.getHomeData(type)
    k_2.k(3, loadState)
}
