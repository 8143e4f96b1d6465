/*
 * Submits contentPrefix plus the text, then posts true if the request returns without throwing.
 */
package com.obtano.god.ui.feed

import com.obtano.god.network.repository.ContentSubmitRequest

suspend fun FeedBackViewModel.SubmitFeedbackCoroutine(content: String) {
    com.obtano.god.network.repository.ContentSubmitRequest(contentPrefix + content)
    feedbackResult.postValue(true)
}
