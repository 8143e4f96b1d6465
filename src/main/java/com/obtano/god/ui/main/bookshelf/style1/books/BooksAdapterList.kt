package com.obtano.god.ui.main.bookshelf.style1.books

import android.content.Context
import android.view.ViewGroup
import app.prefs.AdapterLongClickListener
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.entities.Book
import com.obtano.god.databinding.ItemBookshelfListBinding
import com.obtano.god.ui.widget.image.CoverImageView

/** The shelf as a list: cover, name, author, and the chapter reached with the progress. */
class BooksAdapterList(context: Context, val callBack: BooksFragment) :
    RecyclerAdapter<Book, ItemBookshelfListBinding>(context) {

    override fun createBinding(parent: ViewGroup) = ItemBookshelfListBinding.inflate(inflater, parent)

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemBookshelfListBinding) {
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callBack.openBook(it) }
        }
        binding.root.setOnLongClickListener(AdapterLongClickListener(5, this, holder))
    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemBookshelfListBinding, item: Book?, payloads: List<Any?>?) {
        val book = item ?: return
        binding.tvName.text = book.name
        binding.tvAuthor.text = book.author
        binding.tvLast.text = "${book.durChapterTitle ?: ""} " +
            context.getString(R.string.bookshelf_progress, book.durChapterIndex + 1, book.totalChapterNum)
        CoverImageView.loadCover(binding.ivCover, book.coverUrl)
    }
}
