/*
 * Adapter base that builds rows from view bindings. Subclasses supply inflateBinding, and
 * onCreateDefViewHolder wraps the binding with its root view in a VBViewHolder, so rows reach
 * typed views directly.
 */
package com.weldera.common.utils

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.BaseQuickAdapter

abstract class BaseBindingAdapter<T, VB : ViewBinding> (
    layoutResId: Int = 0
): BaseQuickAdapter<T, VBViewHolder<VB>>(layoutResId) {
    protected abstract fun inflateBinding(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): VB

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VBViewHolder<VB> {
        val binding = inflateBinding(LayoutInflater.from(parent.context), parent)
        return VBViewHolder(binding, binding.root)
    }
}
