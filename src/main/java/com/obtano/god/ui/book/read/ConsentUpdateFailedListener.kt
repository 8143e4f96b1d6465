package com.obtano.god.ui.book.read

import com.google.android.ump.FormError

/** Told when the consent information could not be updated. */
interface ConsentUpdateFailedListener {
    fun onConsentUpdateFailed(formError: FormError)
}
