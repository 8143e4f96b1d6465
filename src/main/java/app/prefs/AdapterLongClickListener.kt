package app.prefs

import android.view.View
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.ui.book.toc.BookmarkAdapter
import com.obtano.god.ui.main.bookshelf.style1.books.BooksAdapterGrid
import com.obtano.god.ui.main.bookshelf.style1.books.BooksAdapterList
import com.obtano.god.ui.main.bookshelf.style1.books.BooksFragment

/**
 * Shared long-click listener; [type] selects what [owner] and [target] hold.
 */
public class AdapterLongClickListener(
    @JvmField val type: Int,
    @JvmField val owner: Any,
    @JvmField val target: Any
) : View.OnLongClickListener {

    /**
     * Returning true consumes the long click; false leaves it unhandled, as for a type not listed.
     */
    override fun onLongClick(view: View): Boolean {
        when (this.type) {
            3 -> {
                val holder3 = this.target as ItemViewHolder
                val layoutPosition = holder3.layoutPosition
                val adapter = this.owner as BookmarkAdapter
                // getOrNull yields null instead of throwing when layoutPosition is -1 or past the
                // end, e.g. after the list shrank before the next layout.
                val item3 = adapter.items.getOrNull(layoutPosition) as Bookmark?
                if (item3 != null) {
                    adapter.callback.showBookmarkDialog(holder3.layoutPosition, item3)
                }
                return true
            }
            4 -> {
                val layoutPosition = (this.target as ItemViewHolder).layoutPosition
                // Types 4 and 5 differ only in the adapter class. callBack must be a
                // BooksFragment, or the cast throws.
                val adapter = this.owner as BooksAdapterGrid
                val item4 = adapter.getItem(layoutPosition) as Book?
                if (item4 != null) {
                    (adapter.callBack as BooksFragment).onBookLongClick(item4)
                }
                return true
            }
            5 -> {
                val layoutPosition = (this.target as ItemViewHolder).layoutPosition
                val adapter = this.owner as BooksAdapterList
                val item5 = adapter.getItem(layoutPosition) as Book?
                if (item5 != null) {
                    (adapter.callBack as BooksFragment).onBookLongClick(item5)
                }
                return true
            }
            else -> return false
        }
    }
}
