/*
 * Lists the open book's chapters inside the reader and scrolls to the chapter being read. The
 * fragment shares the activity's ReadBookViewModel, so changes to bookData in the reader refresh
 * the list and move the scroll position. Tapping a chapter posts a "DRAW" event and asks the view
 * model to open that chapter. It also answers ChapterListAdapter's callback queries (book, chapter
 * index, cached state) from the same shared state, and forwards "saveContent" events to the
 * adapter.
 */
package com.obtano.god.ui.book.read

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.databinding.MyFragmentChapterListBinding
import com.obtano.god.help.book.isLocal
import com.obtano.god.model.ReadBook
import com.obtano.god.ui.book.toc.ChapterListAdapter
import com.obtano.god.ui.widget.recycler.UpLinearLayoutManager
import com.obtano.god.ui.widget.recycler.VerticalDivider
import com.obtano.god.utils.observeEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import viewbinding.viewBinding

class MyChapterFragment :
    VMBaseFragment<ReadBookViewModel>(R.layout.my_fragment_chapter_list),
    ChapterListAdapter.CallBack {
    /**
     * Scoped to the activity, so it holds the same bookData the reader uses.
     */
    override val viewModel by activityViewModels<ReadBookViewModel>()
    val binding by viewBinding(MyFragmentChapterListBinding::bind)
    val layoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    lateinit var adapter: ChapterListAdapter
    var currentChapterIndex = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        adapter = ChapterListAdapter(requireActivity(), this@MyChapterFragment)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(VerticalDivider(requireActivity()))
        this.binding.recyclerView.adapter = adapter
        // Every bookData emission shows the book's chapters, as ReadBook opened them, and scrolls to
        // the one being read.
        viewModel.bookData.observe(this) {
            adapter.data = if (it == null) emptyList() else ReadBook.chapters
            // A null book resets the position to the first chapter.
            currentChapterIndex = it?.durChapterIndex ?: 0
            startLoad()
        }
    }

    override fun observeLiveBus() {
        observeEvent<Pair<Book, BookChapter>>("saveContent") {
            // Only the chapter half of the event's pair reaches the adapter.
            this.adapter.saveContent(it.second)
        }
    }

    /**
     * The fragment's lifecycle scope, which startLoad launches in.
     */
    override val coroutineScope: CoroutineScope
        get() = lifecycleScope

    override fun onChapterClick(chapter: BookChapter) {
        if (activity != null) {
            LiveEventBus.get<String>("DRAW").post("true")
            // The empty lambda means nothing further happens here once the chapter opens.
            viewModel.openChapter(chapter.index) {}
        }
    }

    override fun startLoad() {
        coroutineScope.launch {
            // The adapter position is taken to be the chapter index; offset 0 puts that row at the
            // top, so durChapterIndex 12 shows row 12 first.
            layoutManager.scrollToPositionWithOffset(currentChapterIndex, 0)
        }
    }

    override fun isCached(): Boolean {
        // False both when there is no book and when it is not local.
        return viewModel.bookData.value?.isLocal == true
    }

    override val book: Book?
        get() = viewModel.bookData.value

    override val chapterIndex: Int
        get() = currentChapterIndex
}
