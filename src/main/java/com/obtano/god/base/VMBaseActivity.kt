/*
 * BaseActivity calls getViewBinding in onCreate, so binding must be usable by then, for example by
 * creating it lazily.
 */
package com.obtano.god.base

import androidx.lifecycle.ViewModel
import androidx.viewbinding.ViewBinding

abstract class VMBaseActivity<VB : ViewBinding, VM : ViewModel> : BaseActivity<VB>() {

    abstract val binding: VB

    abstract val viewModel: VM

    override fun getViewBinding(): ViewBinding = binding
}
