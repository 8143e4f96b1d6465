/*
 * Binds HomeBaseResp items to item_edit rows that show the name, author and cover; MailFragment
 * lays these rows out in a four-column grid. Each bound row gets a ClickListener tagged 9 that
 * carries its item.
 */
package com.obtano.god.ui.main.mail

import android.content.Context
import android.view.ViewGroup
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.databinding.ItemEditBinding
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.ui.config.ClickListener
import com.obtano.god.ui.widget.image.CoverImageView

class EditAdapter(context: Context) : RecyclerAdapter<HomeBaseResp, ItemEditBinding>(context) {

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemEditBinding) {

    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemEditBinding, item: HomeBaseResp?, payloads: List<Any?>?) {
        // If the item is null, both texts are set to null and the labels show empty. The listener
        // is set again on every bind, so a recycled row never keeps the previous item.
        binding.tvBookName.text = item?.bName
        binding.tvAuthor.text = item?.bAuthor
        CoverImageView.loadCover(binding.ivCover, item?.coverImageUrl)
        holder.itemView.setOnClickListener(ClickListener(9, this, item))
    }

    override fun createBinding(parent: ViewGroup): ItemEditBinding {
        return ItemEditBinding.inflate(inflater, parent, false)
    }
}
