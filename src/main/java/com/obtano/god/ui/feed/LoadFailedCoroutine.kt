package com.obtano.god.ui.feed

/**
 * Any first-page exception maps to 4, shown as the retry view.
 */
suspend fun FeedListViewModel.LoadFailedCoroutine(e: java.lang.Exception) {
    // first page failed to load
    loadState.value = 4
}
