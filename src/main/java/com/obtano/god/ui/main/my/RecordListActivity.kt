package com.obtano.god.ui.main.my

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.format.DateFormat
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.BaseActivity
import com.obtano.god.data.appDb
import com.obtano.god.data.entities.ReadRecordShow
import com.obtano.god.databinding.ActivityRecordListBinding
import com.obtano.god.databinding.ItemRecordBinding
import com.weldera.common.utils.BaseBindingAdapter
import com.weldera.common.utils.VBViewHolder

/** The reading records kept on this device, the book read last first. */
class RecordListActivity : BaseActivity<ActivityRecordListBinding>() {

    private val binding by lazy { ActivityRecordListBinding.inflate(layoutInflater) }

    override fun getViewBinding() = binding

    override fun initView(savedInstanceState: Bundle?) {
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = RecordAdapter().apply { setList(appDb.readRecordDao.allShow) }
    }

    class RecordAdapter : BaseBindingAdapter<ReadRecordShow, ItemRecordBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) =
            ItemRecordBinding.inflate(inflater, parent, false)

        override fun convert(holder: VBViewHolder<ItemRecordBinding>, item: ReadRecordShow) {
            holder.binding.tvName.text = item.bookName
            holder.binding.tvTime.text = context.getString(
                R.string.read_time, item.readTime / 60000, DateFormat.format("yyyy-MM-dd HH:mm", item.lastRead)
            )
        }
    }

    companion object {
        fun start(activity: Activity, userId: Long) {
            activity.startActivity(Intent(activity, RecordListActivity::class.java).putExtra("userId", userId))
        }
    }
}
