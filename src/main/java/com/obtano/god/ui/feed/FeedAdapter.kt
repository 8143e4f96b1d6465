/*
 * Renders each FeedResp as a feedback row with its content, reply and creation time, and mixes in
 * LoadMoreModule so FeedListActivity can page through the list.
 */
package com.obtano.god.ui.feed

import android.view.LayoutInflater
import android.view.ViewGroup
import com.obtano.god.R
import com.obtano.god.databinding.ItemFeedBinding
import com.obtano.god.model.resp.FeedResp
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder
import com.chad.library.adapter.base.module.LoadMoreModule
import java.text.SimpleDateFormat
import java.util.Date

class FeedAdapter : BaseBindingAdapter<FeedResp, ItemFeedBinding>(0), LoadMoreModule {

    override fun convert(
        holder: VBViewHolder<ItemFeedBinding>,
        item: FeedResp
    ) {
        holder.binding.run {
            tvDes.text = context.getString(R.string.my_feed, item.content)
            tvReply.text = context.getString(R.string.reply, item.bReply)
            // createTime is read as epoch milliseconds and formatted in the device's default time
            // zone and locale.
            tvTime.text =
                SimpleDateFormat("yyyy-MM-dd HH:mm").format(Date(item.createTime))
        }
    }

    override fun inflateBinding(
        layoutInflater: LayoutInflater,
        parent: ViewGroup
    ) = ItemFeedBinding.inflate(layoutInflater, parent, false)


}
