/*
 * Subscribe a lambda to each tag's LiveEventBus channel, ending with the owner's lifecycle; the
 * sticky form also gets the last value posted before.
 */
package com.obtano.god.utils

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.jeremyliao.liveeventbus.LiveEventBus

inline fun <reified EVENT> AppCompatActivity.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    tags.forEach { LiveEventBus.get<EVENT>(it).observe(this, Observer(observer)) }
}

inline fun <reified EVENT> AppCompatActivity.observeEventSticky(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    tags.forEach { LiveEventBus.get<EVENT>(it).observeSticky(this, Observer(observer)) }
}

inline fun <reified EVENT> Fragment.observeEvent(
    vararg tags: String,
    noinline observer: (EVENT) -> Unit
) {
    // viewLifecycleOwner throws outside the view's lifetime, so call this between onCreateView and
    // onDestroyView.
    tags.forEach { LiveEventBus.get<EVENT>(it).observe(viewLifecycleOwner, Observer(observer)) }
}
