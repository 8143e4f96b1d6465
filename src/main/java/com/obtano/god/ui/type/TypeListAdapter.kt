/*
 * Binds each GodBookResp to one list row: the cover image address is the fixed host followed by
 * the item's cover path, and the bName, bDes, bType and bHuman fields go into the row's text
 * views. A row click passes the item to itemClickListener when one is set.
 */
package com.obtano.god.ui.type

import android.view.LayoutInflater
import android.view.ViewGroup

import com.obtano.god.databinding.ItemTypeItemBinding
import com.obtano.god.model.resp.GodBookResp
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder

import loadmore.LoadMoreListener

class TypeListAdapter :
    BaseBindingAdapter<GodBookResp, ItemTypeItemBinding>(0), LoadMoreListener {
    override fun convert(holder: VBViewHolder<ItemTypeItemBinding>, item: GodBookResp) {
        val binding = holder.binding
        binding.apply {
            // Plain string concatenation: cover must start with a slash, or the host and path run
            // together.
            ivCover.loadImage("http://statics.zhuishushenqi.com" + item.cover)
            tvBookName.text = item.bName
            tvBookAuthor.text = item.bDes
            tvCategory.text = item.bType
            tvHuman.text = item.bHuman
        }
        holder.itemView.setOnClickListener { itemClickListener?.onItemClicked(item) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup): ItemTypeItemBinding {
        // Passing false leaves the row unattached to parent, so attaching it is left to the list.
        return ItemTypeItemBinding.inflate(inflater, parent, false)
    }
}
