package com.obtano.god.ui.book.search

import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.databinding.ActivitySearchBinding
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.utils.visible

/**
 * Searches the book sources by keyword (opened from the store page); a result opens in the audio
 * player or the reader.
 */
class SearchActivity : VMBaseActivity<ActivitySearchBinding, SearchViewModel>() {

    override val binding by lazy { ActivitySearchBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<SearchViewModel>()
    private val adapter by lazy { SearchAdapter(this, ::openBook) }

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        binding.searchView.setOnEditorActionListener { view, _, _ ->
            viewModel.search(view.text.toString())
            true
        }
        viewModel.searchData.observe(this) {
            adapter.data = it
            binding.tvEmpty.visible(it.isEmpty())
        }
    }

    /** Stores [searchBook] as a book, which the player and the reader load by its bookUrl. */
    private fun openBook(searchBook: SearchBook) {
        val book = searchBook.toBook()
        Coroutine.async { appDb.bookDao.getBook(book.bookUrl) ?: book.also { appDb.bookDao.insert(it) } }.onSuccess {
            val screen = if (it.type == 1) AudioPlayActivity::class.java else ReadBookActivity::class.java
            startActivity(Intent(this@SearchActivity, screen).putExtra("bookUrl", it.bookUrl))
        }
    }
}
