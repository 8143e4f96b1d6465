package com.obtano.god.ui.association

import androidx.lifecycle.Observer

/**
 * Hands each value of a LiveData to a handler; kind 16 is the store page's (MailDataObserver).
 */
class LiveDataObserver(private val kind: Int, private val handler: (Any?) -> Any) : Observer<Any?> {

    override fun onChanged(value: Any?) {
        handler(value)
    }
}
