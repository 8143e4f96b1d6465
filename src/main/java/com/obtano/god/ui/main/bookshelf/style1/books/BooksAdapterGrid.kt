package com.obtano.god.ui.main.bookshelf.style1.books

import android.content.Context
import android.view.ViewGroup
import app.prefs.AdapterLongClickListener
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.entities.Book
import com.obtano.god.databinding.ItemBookshelfGridBinding
import com.obtano.god.utils.visible

/** The shelf as a grid: cover, name and the chapter reached over the chapter count. */
class BooksAdapterGrid(context: Context, val callBack: BooksFragment) :
    RecyclerAdapter<Book, ItemBookshelfGridBinding>(context) {

    override fun createBinding(parent: ViewGroup) = ItemBookshelfGridBinding.inflate(inflater, parent)

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemBookshelfGridBinding) {
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callBack.openBook(it) }
        }
        binding.root.setOnLongClickListener(AdapterLongClickListener(4, this, holder))
    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemBookshelfGridBinding, item: Book?, payloads: List<Any?>?) {
        val book = item ?: return
        binding.tvName.text = book.name
        binding.bvUnread.visible(book.totalChapterNum > 0)
        binding.bvUnread.text = context.getString(R.string.bookshelf_progress, book.durChapterIndex + 1, book.totalChapterNum)
        binding.ivCover.load(book.coverUrl)
    }
}
