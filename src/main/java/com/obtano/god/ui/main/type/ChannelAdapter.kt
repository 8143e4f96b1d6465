/*
 * Binds each book entry into a channel list row and opens that book when the row is tapped. The
 * base binding adapter builds each row through inflateBinding and fills it in convert, and the
 * LoadMoreModule it implements is what ChannelActivity hooks its paging listener onto.
 */
package com.obtano.god.ui.main.type

import android.view.LayoutInflater
import android.view.ViewGroup
import com.chad.library.adapter.base.module.LoadMoreModule
import com.obtano.god.R
import com.obtano.god.databinding.ItemBookChannelBinding
import com.obtano.god.model.resp.BookListResp
import com.obtano.god.ui.config.ClickListener
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder

class ChannelAdapter : BaseBindingAdapter<BookListResp, ItemBookChannelBinding>(), LoadMoreModule {

    //convert() 方法中，我们从 holder 中获取 binding 对象，
    // 并使用 item 参数来设置 CoverImageView、TextView 等 UI 元素的值。
    //同时，我们还为条目设置了点击事件的监听器。
    override fun convert(holder: VBViewHolder<ItemBookChannelBinding>, item: BookListResp) {
        val binding = holder.binding
        binding.ivCover.load(item.coverImageUrl)
        binding.tvBookName.text = item.bName
        binding.tvBookDescription.text = item.bDes
        binding.tvBookAuthor.text = item.bAuthor
        binding.tvCategory.text = item.endStatusText
        val itemView = holder.itemView
        // The listener is set again on every bind, so a recycled row always opens the item it
        // currently shows.
        itemView.setOnClickListener {
            // bookClass is cast to Number before toInt, so a value that is not a Number throws a
            // ClassCastException when the row is tapped.
            ClickListener.openBook(itemView.context, (item.bookClass as Number).toInt(), item.fileUrl.toString())
        }
    }

    //在 inflateBinding() 方法中，我们加载布局并用 bind() 方法将其绑定为 ItemBookChannelBinding 返回。
    override fun inflateBinding(layoutInflater: LayoutInflater, parent: ViewGroup) =
        ItemBookChannelBinding.bind(layoutInflater.inflate(R.layout.item_book_channel, parent, false))
}
