/*
 * Binds each Tools entry to a list row, showing its img drawable and its title.
 */
package com.obtano.god.ui.main.my

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obtano.god.databinding.ItemToolsBinding
import com.obtano.god.model.resp.Tools
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder

/**
 * Item views come from inflateBinding rather than a layout id.
 */
class ToolsAdapter : BaseBindingAdapter<Tools, ItemToolsBinding>(0) {
    /**
     * Sets both views on every call, because a recycled holder still shows the previous item's
     * values.
     */
    override fun convert(holder: VBViewHolder<ItemToolsBinding>, item: Tools) {
        holder.binding.run {
            ivTools.setImageResource(item.img)
            tvTools.text = item.title
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): ItemToolsBinding {
        // Passes false because RecyclerView attaches the view itself; attaching it here as well
        // would fail.
        return ItemToolsBinding.inflate(inflater, parent, false)
    }
}
