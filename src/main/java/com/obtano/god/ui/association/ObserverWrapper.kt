package com.obtano.god.ui.association

import androidx.lifecycle.Observer

/** Hands each LiveData value to [block]; [kind] tells the callers' observers apart. */
class ObserverWrapper(private val kind: Int, private val block: (Any?) -> Any) : Observer<Any?> {
    override fun onChanged(value: Any?) {
        block(value)
    }
}
