/*
 * setBook loads a book's bookmarks from appDb. updateItem and removeItem replace data with an
 * edited copy, so the row index a dialog was opened with addresses the same list. A tap goes to
 * jumpToBookmark; the long press is handled by AdapterLongClickListener.
 */
package com.obtano.god.ui.book.toc

import android.content.Context
import android.view.ViewGroup
import app.prefs.AdapterLongClickListener
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.databinding.ItemBookmarkBinding

/** The bookmarks of a book; a tap jumps to one, a long press edits it. */
class BookmarkAdapter(context: Context, val callback: Callback) :
    RecyclerAdapter<Bookmark, ItemBookmarkBinding>(context) {

    val items: List<Bookmark> get() = data

    /** Shows [book]'s bookmarks from appDb. */
    fun setBook(book: Book) {
        // Bookmarks are matched by book name and author, not by bookUrl, so two books sharing both
        // also share bookmarks. The query runs on the caller's thread.
        data = appDb.bookmarkDao.getByBook(book.name, book.author)
    }

    fun updateItem(bookmark: Bookmark, index: Int) {
        // index must lie within data, or the copy throws; it is the row the edit dialog was opened
        // for.
        data = data.toMutableList().also { it[index] = bookmark }
    }

    fun removeItem(index: Int) {
        // Later rows move up by one, so an index held for a later row now points one row further
        // on.
        data = data.toMutableList().also { it.removeAt(index) }
    }

    override fun createBinding(parent: ViewGroup): ItemBookmarkBinding = ItemBookmarkBinding.inflate(inflater, parent)

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemBookmarkBinding) {
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callback.jumpToBookmark(it) }
        }
        binding.root.setOnLongClickListener(AdapterLongClickListener(3, this, holder))
    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemBookmarkBinding, item: Bookmark?, payloads: List<Any?>?) {
        binding.tvChapterName.text = item?.chapterName
        binding.tvBookText.text = item?.bookText
        binding.tvContent.text = item?.content
    }

    interface Callback {
        fun jumpToBookmark(bookmark: Bookmark)
        fun showBookmarkDialog(index: Int, bookmark: Bookmark)
    }
}
