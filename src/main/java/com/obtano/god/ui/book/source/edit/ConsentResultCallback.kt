package com.obtano.god.ui.book.source.edit

/**
 * Gets the outcome of a UMP step: false from a failed step, and after the form closes whether
 * consent is still required.
 */
interface ConsentResultCallback {
    fun invoke(result: Boolean)
}
