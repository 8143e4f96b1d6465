package com.obtano.god.ui.main.mail

import com.google.android.gms.internal.ads.k_2

suspend fun MailViewModel.loadError(e: Exception) {
    // The exception is not read; every failure passes the same code 4.
    k_2.k(4, loadState)
}
