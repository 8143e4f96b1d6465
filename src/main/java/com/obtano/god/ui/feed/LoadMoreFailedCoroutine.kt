package com.obtano.god.ui.feed

/**
 * Undoing page++ makes the next attempt request the same page.
 */
suspend fun FeedListViewModel.LoadMoreFailedCoroutine(e: java.lang.Exception) {
    /**
     * loadmore failed, need minus page number by 1
     * */
    page--
    loadState.value = 7
}
