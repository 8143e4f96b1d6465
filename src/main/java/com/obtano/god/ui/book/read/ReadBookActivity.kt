package com.obtano.god.ui.book.read

import android.os.Bundle
import android.os.SystemClock
import androidx.activity.viewModels
import androidx.core.view.GravityCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.databinding.ActivityReadBookBinding
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.model.ReadBook
import com.obtano.god.utils.observeEvent
import com.obtano.god.utils.toastOnUi

/**
 * The text reader, opened by the "bookUrl" extra: the chapter's text, a drawer with the chapter
 * list and the bookmarks, and a menu to add a bookmark or edit the chapter's text.
 */
class ReadBookActivity : VMBaseActivity<ActivityReadBookBinding, ReadBookViewModel>() {

    override val binding by lazy { ActivityReadBookBinding.inflate(layoutInflater) }
    override val viewModel by viewModels<ReadBookViewModel>()

    override fun initView(savedInstanceState: Bundle?) {
        binding.viewPager.adapter = object : FragmentPagerAdapter(supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount() = 2
            override fun getItem(position: Int): Fragment = if (position == 0) MyChapterFragment() else MyMarkFragment()
            override fun getPageTitle(position: Int): CharSequence =
                getString(if (position == 0) R.string.chapter_list else R.string.bookmark)
        }
        binding.tabLayout.setupWithViewPager(binding.viewPager)
        binding.titleBar.inflateMenu(R.menu.book_read)
        binding.titleBar.setOnMenuItemClickListener {
            when (it.itemId) {
                R.id.menu_catalog -> binding.drawerLayout.openDrawer(GravityCompat.START)
                R.id.menu_add_bookmark -> addBookmark()
                R.id.menu_edit_content -> ContentEditDialog().show(supportFragmentManager, "contentEdit")
            }
            true
        }
        viewModel.bookData.observe(this) { book ->
            if (book == null) finish() else binding.titleBar.title = book.name
        }
        viewModel.chapterData.observe(this) { (chapter, pos) ->
            binding.titleBar.subtitle = chapter.title
            binding.tvContent.text = chapter.getContent()
            // Scrolls to the line holding the character at pos once the text is laid out.
            binding.tvContent.post {
                val layout = binding.tvContent.layout ?: return@post
                binding.scrollView.scrollTo(0, layout.getLineTop(layout.getLineForOffset(pos)))
            }
        }
        viewModel.initData(intent)
    }

    override fun onResume() {
        super.onResume()
        ReadBook.readStartTime = SystemClock.elapsedRealtime()
    }

    /** The time of the chapter shown until now goes to the reading record. */
    override fun onPause() {
        super.onPause()
        ReadBook.upReadTime()
    }

    override fun observeLiveBus() {
        observeEvent<String>("DRAW") {
            binding.drawerLayout.closeDrawers()
        }
        observeEvent<Pair<Book, BookChapter>>("saveContent") {
            if (it.second.index == ReadBook.curTextChapter?.chapter?.index) {
                binding.tvContent.text = ReadBook.curTextChapter?.getContent()
            }
        }
    }

    /** The character offset of the first line in view. */
    private fun visiblePos(): Int {
        val layout = binding.tvContent.layout ?: return 0
        return layout.getLineStart(layout.getLineForVertical(binding.scrollView.scrollY))
    }

    /** Marks the first line in view of the current chapter; the bookmark list then reloads. */
    private fun addBookmark() {
        val book = ReadBook.book ?: return
        val chapter = ReadBook.curTextChapter ?: return
        val pos = visiblePos()
        val bookmark = Bookmark(
            bookName = book.name,
            bookAuthor = book.author,
            chapterIndex = chapter.chapter.index,
            chapterPos = pos,
            chapterName = chapter.title,
            bookText = chapter.getContent().substring(pos).take(40).trim()
        )
        Coroutine.async { appDb.bookmarkDao.insert(bookmark) }.onSuccess {
            toastOnUi(R.string.bookmark_added)
            viewModel.bookData.value = book
        }
    }
}
