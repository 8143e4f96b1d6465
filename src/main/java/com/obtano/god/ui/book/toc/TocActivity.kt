/*
 * initView reads the chapter list and the current chapter index on the IO dispatcher, then gives
 * them to ChapterAdapter. A tap calls back into onChapterClick, which sets the "index" and
 * "chapterPos" extras that TocActivityResult reads, and then finishes.
 */
package com.obtano.god.ui.book.toc

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.obtano.god.R
import com.obtano.god.base.BaseActivity
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.databinding.ActivityChapterListBinding
import com.obtano.god.databinding.ItemChapterListBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The chapter list of the book of the "bookUrl" extra, the current chapter marked; a tap returns
 * the chapter's index (see [TocActivityResult]).
 */
class TocActivity : BaseActivity<ActivityChapterListBinding>() {

    private val binding by lazy { ActivityChapterListBinding.inflate(layoutInflater) }
    private val adapter by lazy { ChapterAdapter(this) }

    override fun getViewBinding(): ViewBinding = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleBar.setOnBackListener { finish() }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // Without the extra the list stays empty; the back button still closes the screen.
        val bookUrl = intent.getStringExtra("bookUrl") ?: return
        launch {
            val (chapters, durIndex) = withContext(Dispatchers.IO) {
                // The current index is taken from the stored book, else from AudioPlay's book,
                // else 0. For example, a bookUrl not in appDb while AudioPlay's book is at chapter
                // 5 marks chapter 5.
                appDb.bookChapterDao.getChapterList(bookUrl) to
                    (appDb.bookDao.getBook(bookUrl)?.durChapterIndex
                        ?: com.obtano.god.model.AudioPlay.book?.durChapterIndex ?: 0)
            }
            // durIndex is set before data, so the first binding already marks the right row.
            adapter.durIndex = durIndex
            adapter.data = chapters
            // The chapter index is used as a row position, which assumes chapters are stored in
            // index order from 0.
            binding.recyclerView.scrollToPosition(durIndex)
        }
    }

    fun onChapterClick(chapter: BookChapter) {
        // chapterPos is always 0, so the chosen chapter opens at its start.
        setResult(Activity.RESULT_OK, Intent().putExtra("index", chapter.index).putExtra("chapterPos", 0))
        finish()
    }

    class ChapterAdapter(private val activity: TocActivity) :
        RecyclerAdapter<BookChapter, ItemChapterListBinding>(activity) {

        var durIndex = 0

        override fun createBinding(parent: ViewGroup): ItemChapterListBinding =
            ItemChapterListBinding.inflate(inflater, parent, false)

        override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemChapterListBinding) {
            binding.root.setOnClickListener {
                getItem(holder.layoutPosition)?.let { activity.onChapterClick(it) }
            }
        }

        override fun bindItem(holder: ItemViewHolder, binding: ItemChapterListBinding, item: BookChapter?, payloads: List<Any?>?) {
            // A null item leaves the row as it was last bound.
            item ?: return
            binding.tvChapterName.text = item.title
            binding.tvChapterName.setTextColor(
                context.getColor(if (item.index == durIndex) R.color.accent else R.color.primaryText)
            )
        }
    }
}
