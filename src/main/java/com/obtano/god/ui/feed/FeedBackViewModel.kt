/*
 * Sends the user's feedback text through ApiRepository.contentSubmit and posts the response to
 * feedbackResult, which FeedbackActivity observes to confirm and close; content keeps the last
 * submitted text.
 */
package com.obtano.god.ui.feed

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.obtano.god.base.BaseViewModel
import com.obtano.god.network.repository.ApiRepository

class FeedBackViewModel(application: Application) : BaseViewModel(application) {
    private val service by lazy { ApiRepository() }
    val feedbackResult = MutableLiveData<Any>()
    var content: String = ""

    fun submit(content: String) {
        this.content = content
        execute({
            service.contentSubmit(content, 0)
        }, {
            feedbackResult.postValue(it)
        })
    }
}
