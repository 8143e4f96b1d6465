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
        // Types 3, 4 and 5 each cast owner to an adapter and target to an ItemViewHolder, so a
        // mismatched pair throws ClassCastException instead of returning false.
        when (this.type) {
            // Bookmark list: the holder's current layout position indexes the adapter's items.
            // getOrNull gives null for a position outside the list, such as -1, so no dialog
            // opens, yet the click still counts as consumed.
            3 -> {
                val holder = this.target as ItemViewHolder
                val layoutPosition = holder.layoutPosition
                val adapter = this.owner as BookmarkAdapter
                val bookmark = adapter.items.getOrNull(layoutPosition) as Bookmark?
                if (bookmark != null) {
                    // Reads layoutPosition from the holder again rather than reusing the saved
                    // value.
                    adapter.callback.showBookmarkDialog(holder.layoutPosition, bookmark)
                }
                return true
            }
            // Grid bookshelf: the adapter's callBack must be a BooksFragment, which receives the
            // long-clicked book. A missing book still consumes the click.
            4 -> {
                val layoutPosition = (this.target as ItemViewHolder).layoutPosition
                val adapter = this.owner as BooksAdapterGrid
                val book = adapter.getItem(layoutPosition) as Book?
                if (book != null) {
                    (adapter.callBack as BooksFragment).onBookLongClick(book)
                }
                return true
            }
            // Same steps as type 4, for the list-style bookshelf adapter.
            5 -> {
                val layoutPosition = (this.target as ItemViewHolder).layoutPosition
                val adapter = this.owner as BooksAdapterList
                val book = adapter.getItem(layoutPosition) as Book?
                if (book != null) {
                    (adapter.callBack as BooksFragment).onBookLongClick(book)
                }
                return true
            }
            else -> return false
        }
    }
}
