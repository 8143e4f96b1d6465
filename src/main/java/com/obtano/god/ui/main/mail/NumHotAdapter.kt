/*
 * Binds HomeBaseResp items to item_num_hot cells that show the name, author and cover;
 * MailFragment lays these cells out in a three-column grid. Each bound cell gets a ClickListener
 * tagged 10 that carries its item and replaces any listener left from a recycled cell.
 */
package com.obtano.god.ui.main.mail

import android.content.Context
import android.view.ViewGroup
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.databinding.ItemNumHotBinding
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.ui.config.ClickListener
import com.obtano.god.ui.widget.image.CoverImageView

class NumHotAdapter(context: Context) : RecyclerAdapter<HomeBaseResp, ItemNumHotBinding>(context) {


    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemNumHotBinding) {

    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemNumHotBinding,
        item: HomeBaseResp?,
        payloads: List<Any?>?
    ) {
        binding.run {
            tvBookName.text = item?.bName
            tvAuthor.text = item?.bAuthor
            CoverImageView.loadCover(ivCover, item?.coverImageUrl)

        }
        holder.itemView.setOnClickListener(ClickListener(10, this, item))

    }

    override fun createBinding(parent: ViewGroup): ItemNumHotBinding {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        return ItemNumHotBinding.inflate(inflater, parent,false)
    }

}
