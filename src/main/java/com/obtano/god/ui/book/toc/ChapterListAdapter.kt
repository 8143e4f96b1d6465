/*
 * Rows show chapter titles. A row's color comes from the callback's chapterIndex at bind time, so
 * a change to it shows only on rows that are bound again. A tap hands the row's chapter to
 * onChapterClick.
 */
package com.obtano.god.ui.book.toc

import android.content.Context
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.databinding.ItemChapterListBinding
import kotlinx.coroutines.CoroutineScope

/** The reader's chapter list; the chapter being read is marked, a tap opens a chapter. */
class ChapterListAdapter(context: Context, val callback: CallBack) :
    RecyclerAdapter<BookChapter, ItemChapterListBinding>(context) {

    override fun createBinding(parent: ViewGroup) = ItemChapterListBinding.inflate(inflater, parent, false)

    override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemChapterListBinding) {
        binding.root.setOnClickListener {
            getItem(holder.layoutPosition)?.let { callback.onChapterClick(it) }
        }
    }

    override fun bindItem(holder: ItemViewHolder, binding: ItemChapterListBinding, item: BookChapter?, payloads: List<Any?>?) {
        binding.tvChapterName.text = item?.title
        // A null item's index never equals an Int, so such a row gets the plain color.
        val color = if (item?.index == callback.chapterIndex) R.color.accent else R.color.primaryText
        binding.tvChapterName.setTextColor(ContextCompat.getColor(context, color))
    }

    /** Redraws the row of [chapter], whose text was just saved. */
    fun saveContent(chapter: BookChapter) {
        // The chapter index is used as the row position. This holds only while the list holds
        // every chapter in index order from 0; for example, chapter 5 redraws row 5.
        notifyItemChanged(chapter.index)
    }

    interface CallBack {
        val coroutineScope: CoroutineScope
        val book: Book?
        val chapterIndex: Int
        fun startLoad()
        fun isCached(): Boolean
        fun onChapterClick(chapter: BookChapter)
    }
}
