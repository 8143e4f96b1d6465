/*
 * Fills each category row with its channel name, a cover and three book titles, and opens
 * ChannelActivity for that channel when tapped. Rows are created by inflateBinding and filled by
 * convert.
 */
package com.obtano.god.ui.main.type

import android.content.Intent
import android.view.LayoutInflater
import android.view.ViewGroup
import com.obtano.god.R
import com.obtano.god.databinding.ItemTypeBinding
import com.obtano.god.model.resp.ThreeBookRespItem
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder

class TypeAdapter : BaseBindingAdapter<ThreeBookRespItem, ItemTypeBinding>() {
    override fun convert(holder: VBViewHolder<ItemTypeBinding>, item: ThreeBookRespItem) {
        val binding = holder.binding
        with(binding) {
            // Indexes 2, 1 and 0 are read, so each item needs at least three books or get throws.
            // The book at index 2 supplies the cover and is labelled first, which reverses the
            // list order.
            ivBook.load(item.bookList.get(2).coverImageUrl)
            tvType.text = item.bChannel
            tvName1.text = "1.${item.bookList.get(2).bName}"
            tvName2.text = "2.${item.bookList.get(1).bName}"
            tvName3.text = "3.${item.bookList.get(0).bName}"
        }
        val itemView = holder.itemView
        itemView.setOnClickListener {
            val intent = Intent(itemView.context, ChannelActivity::class.java)
            // bChannel is passed as both channelId and rankName, so ChannelActivity uses the
            // channel name as its id and as its title.
            intent.putExtra("channelId", item.bChannel)
            intent.putExtra("rankName", item.bChannel)
            itemView.context.startActivity(intent)
        }
    }

    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ItemTypeBinding.bind(layoutInflater.inflate(R.layout.item_type, parent, false))
}
