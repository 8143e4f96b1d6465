/*
 * Lists the open book's bookmarks in the reader and jumps to one when it is chosen. The fragment
 * shares the activity's ReadBookViewModel and hands each non-null bookData value to
 * BookmarkAdapter. The adapter calls back here to open a bookmark's edit dialog. That dialog then
 * calls updateBookmark or onBookmarkRemoved with the row index it was given, so the matching row
 * changes.
 */
package com.obtano.god.ui.book.read

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import com.jeremyliao.liveeventbus.LiveEventBus
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.databinding.FragmentBookmarkBinding
import com.obtano.god.ui.book.bookmark.BookmarkDialog
import com.obtano.god.ui.book.toc.BookmarkAdapter
import com.obtano.god.ui.widget.recycler.UpLinearLayoutManager
import com.obtano.god.ui.widget.recycler.VerticalDivider
import com.obtano.god.utils.setEdgeEffectColor
import com.obtano.god.utils.showDialogFragment
import theme.primaryColor
import viewbinding.viewBinding

/**
 * 书签界面
 */
class MyMarkFragment : VMBaseFragment<ReadBookViewModel>(R.layout.fragment_bookmark),
    BookmarkAdapter.Callback,
    BookmarkDialog.Callback {

    override val viewModel by activityViewModels<ReadBookViewModel>()
    val binding by viewBinding(FragmentBookmarkBinding::bind)
    val layoutManager by lazy { UpLinearLayoutManager(requireContext()) }
    /**
     * Created on first use with this fragment as its callback, after the context is available.
     */
    val adapter by lazy { BookmarkAdapter(requireContext(), this) }
    var currentPosition = 0

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        binding.recyclerView.setEdgeEffectColor(primaryColor)
        binding.recyclerView.layoutManager = layoutManager
        binding.recyclerView.addItemDecoration(VerticalDivider(requireContext()))
        binding.recyclerView.adapter = adapter
        viewModel.bookData.observe(this) {
            // A null book leaves the previously shown bookmarks in place.
            if (it != null) {
                adapter.setBook(it)
            }
        }
    }

    override fun updateBookmark(index: Int, bookmark: Bookmark) {
        adapter.updateItem(bookmark, index)
    }

    override fun onBookmarkRemoved(index: Int) {
        adapter.removeItem(index)
    }

    override fun jumpToBookmark(bookmark: Bookmark) {
        if (activity != null) {
            LiveEventBus.get<String>("DRAW").post("true")
            // Opens the bookmark's chapter at its saved position within that chapter, not at the
            // chapter start.
            viewModel.openChapter(bookmark.chapterIndex, bookmark.chapterPos) {}
        }
    }

    override fun showBookmarkDialog(index: Int, bookmark: Bookmark) {
        // The index travels with the dialog, so its later callbacks target the same row.
        showDialogFragment(BookmarkDialog(index, bookmark))
    }

}
