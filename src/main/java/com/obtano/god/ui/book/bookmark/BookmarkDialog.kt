/*
 * The bookmark travels as JSON in the arguments, so the dialog can rebuild it after being
 * re-created. On OK the edited texts are written back into that copy and saved through
 * bookmarkDao.insert; the footer button deletes it instead. In both cases the callback hears of it
 * only after the database call succeeds, and then the dialog closes.
 */
package com.obtano.god.ui.book.bookmark

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import com.obtano.god.R
import com.obtano.god.base.BaseDialogFragment
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.databinding.DialogBookmarkBinding
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.utils.JsonHelper
import viewbinding.viewBinding

/**
 * Edits the marked text and the note of a bookmark, or deletes it; the result goes to the
 * [Callback] that showed the dialog, with the bookmark's row [index].
 */
class BookmarkDialog() : BaseDialogFragment(R.layout.dialog_bookmark, true) {

    /**
     * Only this constructor fills the arguments. The no-argument one is for the framework's
     * re-creation; used alone, it makes requireArguments throw in onFragmentCreated.
     */
    constructor(index: Int, bookmark: Bookmark) : this() {
        arguments = bundleOf("index" to index, "bookmark" to JsonHelper.gson().toJson(bookmark))
    }

    val binding by viewBinding(DialogBookmarkBinding::bind)

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val index = requireArguments().getInt("index")
        val bookmark = JsonHelper.gson().fromJson(requireArguments().getString("bookmark"), Bookmark::class.java)
        // The parent fragment is asked first, then the activity. With neither, saving and deleting
        // still happen, but no list is told.
        val callback = parentFragment as? Callback ?: activity as? Callback
        binding.tvChapterName.text = bookmark.chapterName
        binding.editBookText.setText(bookmark.bookText)
        binding.editContent.setText(bookmark.content)
        binding.tvCancel.setOnClickListener { dismiss() }
        binding.tvOk.setOnClickListener {
            bookmark.bookText = binding.editBookText.text.toString()
            bookmark.content = binding.editContent.text.toString()
            Coroutine.async { appDb.bookmarkDao.insert(bookmark) }.onSuccess {
                // index is passed back unchanged, so it must still be the bookmark's row in the
                // caller's list.
                callback?.updateBookmark(index, bookmark)
                dismiss()
            }
        }
        binding.tvFooterLeft.setOnClickListener {
            Coroutine.async { appDb.bookmarkDao.delete(bookmark) }.onSuccess {
                callback?.onBookmarkRemoved(index)
                dismiss()
            }
        }
    }

    interface Callback {
        fun updateBookmark(index: Int, bookmark: Bookmark)
        fun onBookmarkRemoved(index: Int)
    }
}
