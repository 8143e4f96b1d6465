package com.obtano.god.ui.main.bookshelf.style1.books

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseFragment
import com.obtano.god.base.adapter.RecyclerAdapter
import com.obtano.god.data.entities.Book
import com.obtano.god.databinding.FragmentBooksBinding
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.MainViewModel
import com.obtano.god.utils.getPrefInt
import com.obtano.god.utils.visible
import kotlinx.coroutines.launch
import viewbinding.viewBinding

/**
 * The bookshelf page of Main: the books stored in appDb as a grid (the "bookshelfLayout"
 * preference 0, the default) or a list (1). A tap opens the book, a long press offers its actions.
 */
class BooksFragment : VMBaseFragment<MainViewModel>(R.layout.fragment_books) {

    override val viewModel: MainViewModel by activityViewModels()

    val binding by viewBinding(FragmentBooksBinding::bind)

    private lateinit var adapter: RecyclerAdapter<Book, *>

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        if (requireContext().getPrefInt(0, "bookshelfLayout") == 0) {
            binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3)
            adapter = BooksAdapterGrid(requireContext(), this)
        } else {
            binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
            adapter = BooksAdapterList(requireContext(), this)
        }
        binding.recyclerView.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.bookshelfData.collect { books ->
                adapter.data = books
                binding.tvEmpty.visible(books.isEmpty())
            }
        }
    }

    /** Books added elsewhere (the player, the reader) show when the page comes back. */
    override fun onResume() {
        super.onResume()
        viewModel.upBookshelf()
    }

    /** An audiobook opens in the player, a text book in the reader. */
    fun openBook(book: Book) {
        val screen = if (book.type == 1) AudioPlayActivity::class.java else ReadBookActivity::class.java
        startActivity(Intent(requireContext(), screen).putExtra("bookUrl", book.bookUrl))
    }

    fun onBookLongClick(book: Book) {
        AlertDialog.Builder(requireContext())
            .setTitle(book.name)
            .setItems(arrayOf(getString(R.string.bookshelf_remove))) { _, _ ->
                viewModel.removeFromBookshelf(book)
            }
            .show()
    }
}
