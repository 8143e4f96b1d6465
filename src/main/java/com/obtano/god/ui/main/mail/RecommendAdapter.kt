/*
 * Binds HomeBaseResp items to item_recommend rows in MailFragment's vertical list. Each row gets
 * the name, the cover, a category line and bDes in tvBookAuthor, and every bind sets a
 * ClickListener tagged 11 that carries the item.
 */
package com.obtano.god.ui.main.mail

import android.content.Context
import android.view.ViewGroup
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.databinding.ItemRecommendBinding
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.ui.config.ClickListener
import com.obtano.god.ui.widget.image.CoverImageView

/**
 * 推荐Adapter
 */
class RecommendAdapter(context: Context) : RecyclerAdapter<HomeBaseResp, ItemRecommendBinding>(context) {


    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemRecommendBinding) {

    }

    override fun bindItem(
        holder: ItemViewHolder,
        binding: ItemRecommendBinding,
        item: HomeBaseResp?,
        payloads: List<Any?>?
    ) {

        binding.run {
            // Joins author and type with a middle dot; for example, "A" and "Fantasy" give
            // "A·Fantasy". A null item or field shows up as the text null on that side.
            tvCategory.text = item?.bAuthor + "·" + item?.bType
            tvBookName.text = item?.bName
            CoverImageView.loadCover(ivCover, item?.coverImageUrl)
            tvBookAuthor.text = item?.bDes
        }


        holder.itemView.setOnClickListener(ClickListener(11, this, item))
    }

    override fun createBinding(parent: ViewGroup): ItemRecommendBinding {
        return ItemRecommendBinding.inflate(inflater, parent,false)
    }

}
