/*
 * show packs the current source's URL, the book name and the author into the arguments.
 * onFragmentCreated searches every other stored source on the IO dispatcher and lists the exact
 * matches, and the sources map it fills lets onSourceClick find a tapped result's source by its
 * origin. A tap loads that source's book info and then its chapter list, hands both to the
 * activity and closes the dialog; a failure only shows a toast and leaves the dialog open.
 */
package com.obtano.god.ui.book.changesource

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.BaseDialogFragment
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.databinding.DialogChangeSourceBinding
import com.obtano.god.databinding.ItemChangeSourceBinding
import com.obtano.god.model.webBook.WebBook
import com.obtano.god.utils.toastOnUi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import viewbinding.viewBinding

/**
 * The same book (same name and author) in the other book sources, found by searching each source
 * for the name; choosing one loads its info and chapters and hands them to the host's [CallBack].
 */
class ChangeBookSourceDialog : BaseDialogFragment(R.layout.dialog_change_source, true) {

    interface CallBack {
        fun onChangeSource(bookSource: BookSource, book: Book, toc: List<BookChapter>)
        fun getBook(): Book?
    }

    companion object {
        fun show(manager: FragmentManager, bookSource: BookSource, name: String, author: String) {
            ChangeBookSourceDialog().apply {
                arguments = bundleOf("origin" to bookSource.bookSourceUrl, "name" to name, "author" to author)
            }.show(manager, "changeSource")
        }
    }

    private val binding by viewBinding(DialogChangeSourceBinding::bind)
    private val adapter by lazy { SourceAdapter() }
    /**
     * Keyed by bookSourceUrl. It is written on the IO dispatcher before the results reach the
     * adapter, so it is filled by the time a listed row can be tapped.
     */
    private var sources = mapOf<String, BookSource>()

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        val origin = requireArguments().getString("origin")
        val name = requireArguments().getString("name").orEmpty()
        val author = requireArguments().getString("author").orEmpty()
        binding.tvTitle.text = getString(R.string.change_source_title, name)
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
        binding.recyclerView.adapter = adapter
        lifecycleScope.launch {
            val found = withContext(Dispatchers.IO) {
                // The source the book is read from now is left out by its URL; a null origin
                // leaves none out.
                val all = appDb.bookSourceDao.all.filter { it.bookSourceUrl != origin }
                sources = all.associateBy { it.bookSourceUrl }
                // Sources are searched one after another, so the wait grows with their number. A
                // source that throws adds nothing instead of ending the search. A result must
                // match both name and author exactly, so a differently spelled author drops it.
                all.flatMap { source ->
                    runCatching { WebBook.searchBook(source, name) }.getOrDefault(emptyList())
                        .filter { it.name == name && it.author == author }
                }
            }
            // The empty note shows only after every source has answered.
            binding.tvEmpty.visibility = if (found.isEmpty()) View.VISIBLE else View.GONE
            adapter.data = found
        }
    }

    private fun onSourceClick(searchBook: SearchBook) {
        // A result whose origin is not among the loaded sources is ignored.
        val source = sources[searchBook.origin] ?: return
        lifecycleScope.launch {
            runCatching {
                withContext(Dispatchers.IO) {
                    // The book info is fetched first because the chapter list is loaded for the
                    // book it returns, not for the search result.
                    val book = WebBook.getBookInfo(source, searchBook.toBook())
                    book to WebBook.getChapterList(source, book)
                }
            }.onSuccess { (book, toc) ->
                (activity as? CallBack)?.onChangeSource(source, book, toc)
                // The load can end after the host has saved its state, where a plain dismiss would
                // throw.
                dismissAllowingStateLoss()
            }.onFailure {
                context?.toastOnUi(it.localizedMessage)
            }
        }
    }

    inner class SourceAdapter : RecyclerAdapter<SearchBook, ItemChangeSourceBinding>(requireContext()) {

        override fun createBinding(parent: ViewGroup): ItemChangeSourceBinding =
            ItemChangeSourceBinding.inflate(inflater, parent, false)

        override fun onViewHolderCreated(holder: ItemViewHolder, binding: ItemChangeSourceBinding) {
            binding.root.setOnClickListener {
                // The position is read at tap time, so the item matches the row as it is laid out
                // now.
                getItem(holder.layoutPosition)?.let { onSourceClick(it) }
            }
        }

        override fun bindItem(holder: ItemViewHolder, binding: ItemChangeSourceBinding, item: SearchBook?, payloads: List<Any?>?) {
            item ?: return
            binding.tvOrigin.text = item.originName
            binding.tvName.text = item.name
        }
    }
}
