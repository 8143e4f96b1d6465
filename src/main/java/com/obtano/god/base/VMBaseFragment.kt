/*
 * Subclasses set up views in onFragmentCreated first. observeLiveBus and observeUser, empty by
 * default, run after it, so their observers find the views already set up.
 */
package com.obtano.god.base

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel

/**
 * Inflates layoutId, then calls onFragmentCreated, observeLiveBus and observeUser once the view
 * exists.
 */
abstract class VMBaseFragment<VM : ViewModel>(layoutId: Int) : Fragment(layoutId) {

    /**
     * Subclasses supply it; this base never reads it.
     */
    abstract val viewModel: VM

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        observeLiveBus()
        observeUser()
    }

    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)

    open fun observeLiveBus() {}

    open fun observeUser() {}
}
