/*
 * Sets the view model's loadState to 4 for any Throwable.
 */
package com.obtano.god.ui.main.mail

suspend fun MailViewModel.loadError(e: Throwable) {
    loadState.value = 4
}
