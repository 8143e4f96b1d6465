package app.prefs

import android.util.SparseArray
import android.view.View
import androidx.appcompat.widget.PopupMenu
import com.chad.library.adapter.base.BaseBinderAdapter
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.obtano.god.R
import com.obtano.god.base.adapter.ItemViewHolder
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.Bookmark
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.lib.prefs.Preference
import com.obtano.god.ui.book.changesource.ChangeBookSourceAdapter
import com.obtano.god.ui.book.changesource.ChangeChapterSourceAdapter
import com.obtano.god.ui.book.toc.BookmarkAdapter
import com.obtano.god.ui.config.PreferenceClickHandler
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
     * Returning true consumes the long click; false leaves it unhandled, as for holders with no
     * adapter position.
     */
    override fun onLongClick(view: View): Boolean {
        when (this.type) {
            // Type 0: owner is a PreferenceClickHandler and target is the Preference passed to it.
            0 -> {
                val preference = this.target as Preference
                (this.owner as PreferenceClickHandler).invoke(preference)
                return true
            }
            1 -> {
                val holder = this.target as ItemViewHolder
                val itemView = holder.itemView
                val layoutPosition = holder.layoutPosition
                val adapter = this.owner as ChangeBookSourceAdapter
                // The position is read at click time rather than at bind time, so a recycled
                // holder resolves to the item it currently shows. When no item is found, no menu
                // appears but the click is still consumed.
                val item = adapter.getItem(layoutPosition) as SearchBook?
                if (item != null) {
                    val popupMenu = PopupMenu(adapter.context, itemView)
                    popupMenu.inflate(R.menu.change_source_item)
                    popupMenu.setOnMenuItemClickListener(androidx.camera.camera2.interop.e(24, adapter, item))
                    popupMenu.show()
                }
                return true
            }
            2 -> {
                val holder = this.target as ItemViewHolder
                val itemView = holder.itemView
                val layoutPosition = holder.layoutPosition
                val adapter = this.owner as ChangeChapterSourceAdapter
                // Same flow as type 1, with ChangeChapterSourceAdapter as the owner.
                val item2 = adapter.getItem(layoutPosition) as SearchBook?
                if (item2 != null) {
                    val popupMenu2 = PopupMenu(adapter.context, itemView)
                    popupMenu2.inflate(R.menu.change_source_item)
                    popupMenu2.setOnMenuItemClickListener(androidx.camera.camera2.interop.e(25, adapter, item2))
                    popupMenu2.show()
                }
                return true
            }
            3 -> {
                val holder3 = this.target as ItemViewHolder
                val layoutPosition = holder3.layoutPosition
                val adapter = this.owner as BookmarkAdapter
                // getOrNull yields null instead of throwing when layoutPosition is -1 or past the
                // end, e.g. after the list shrank before the next layout.
                val item3 = adapter.items.getOrNull(layoutPosition) as Bookmark?
                if (item3 != null) {
                    adapter.callback.onItemLongClick(holder3.layoutPosition, item3)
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
            6 -> {
                val holder6 = this.target as BaseViewHolder
                // -1 means the holder has no adapter position (e.g. it is being removed); the
                // click is then left unconsumed.
                if (holder6.adapterPosition != -1) {
                    val adapter = this.owner as BaseBinderAdapter
                    adapter.s(holder6.itemViewType)
                    throw NullPointerException()
                }
                return false
            }
            else -> {
                val holder5 = this.target as BaseViewHolder
                val adapterPosition = holder5.adapterPosition
                // Same rule as type 6: with no adapter position, the click is not consumed.
                if (adapterPosition == -1) {
                    return false
                }
                val adapter = this.owner as BaseProviderMultiAdapter<*>
                val itemViewType = holder5.itemViewType
                if (((adapter.o as Lazy<*>).value as SparseArray<*>).get(itemViewType) == null) {
                    adapter.i[adapterPosition]
                    throw NullPointerException()
                }
                throw ClassCastException()
            }
        }
    }
}
