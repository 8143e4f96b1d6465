/*
 * Each holder's click listener is set once and reads the item at the holder's position when
 * tapped, so it stays right as rows are rebound. bindItem accepts a null item and writes nulls
 * into the name, author and intro views.
 */
package com.obtano.god.ui.book.search

import android.content.Context
import android.view.ViewGroup
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.databinding.ItemSearchBinding

/** Search results with their source's name; a tap hands the book to [onClick]. */
class SearchAdapter(context: Context, private val onClick: (SearchBook) -> Unit) :
    RecyclerAdapter<SearchBook, ItemSearchBinding>(context) {

    override fun createBinding(parent: ViewGroup) = ItemSearchBinding.inflate(inflater, parent, false)

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemSearchBinding) {
        binding.root.setOnClickListener {
            // A position with no item does nothing.
            getItem(holder.layoutPosition)?.let(onClick)
        }
    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemSearchBinding, item: SearchBook?, payloads: List<Any?>?) {
        binding.tvName.text = item?.name
        binding.tvAuthor.text = item?.author
        binding.tvOrigin.text = context.getString(R.string.source_format, item?.originName)
        binding.tvIntro.text = item?.intro
    }
}
