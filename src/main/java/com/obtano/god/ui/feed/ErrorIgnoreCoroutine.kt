package com.obtano.god.ui.feed

/**
 * Failures leave feedbackResult untouched, so observers get no result for them.
 */
suspend fun FeedBackViewModel.ErrorIgnoreCoroutine(e: java.lang.Exception) {
    // Errors while submitting feedback are ignored.
}
