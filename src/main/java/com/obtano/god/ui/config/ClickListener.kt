package com.obtano.god.ui.config

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.Book
import com.obtano.god.help.coroutine.Coroutine
import com.obtano.god.model.webBook.WebBook
import com.obtano.god.model.resp.HomeBaseResp
import com.obtano.god.model.resp.RotationBook
import com.obtano.god.ui.book.audio.AudioPlayActivity
import com.obtano.god.ui.book.read.ReadBookActivity
import com.obtano.god.ui.main.mail.BannerImageAdapter
import com.obtano.god.ui.main.mail.MailFragment

/**
 * A tap on a book of the store page opens that book by its bookUrl (the model's fileUrl): an
 * audiobook (bookClass 1) in the player, any other in the reader. Kind 8 is a banner, whose book
 * is found by bookId among the store page's lists; kinds 9, 10 and 11 are the editor's picks, the
 * hot list and the recommendations. The channel list opens its books through openBook.
 */
class ClickListener(private val kind: Int, private val adapter: Any, private val item: Any?) :
    View.OnClickListener {

    override fun onClick(view: View) {
        val book = if (kind == 8) {
            val banner = item as RotationBook? ?: return
            val activity = (adapter as BannerImageAdapter).context as FragmentActivity
            val store = activity.supportFragmentManager.fragments.filterIsInstance<MailFragment>().firstOrNull()
            store?.run { editData + hotData + likeData + fEditData + fHotData + fLikeData }
                ?.firstOrNull { it.bookId == banner.bookId }
        } else {
            item as HomeBaseResp?
        } ?: return
        openBook(view.context, book.bookClass, book.fileUrl.toString())
    }

    companion object {
        /**
         * The player finds an audiobook through the audio sources itself; the reader opens stored
         * books only, so a text book is first stored with its info from the first text source.
         */
        fun openBook(context: Context, bookClass: Int, bookUrl: String) {
            if (bookClass == 1) {
                context.startActivity(Intent(context, AudioPlayActivity::class.java).putExtra("bookUrl", bookUrl))
                return
            }
            Coroutine.async {
                appDb.bookDao.getBook(bookUrl) ?: appDb.bookSourceDao.all.first { it.bookSourceType == 0 }.let {
                    WebBook.getBookInfo(it, Book(bookUrl = bookUrl, origin = it.bookSourceUrl, originName = it.bookSourceName))
                        .also { book -> appDb.bookDao.insert(book) }
                }
            }.onSuccess {
                context.startActivity(Intent(context, ReadBookActivity::class.java).putExtra("bookUrl", bookUrl))
            }
        }
    }
}
