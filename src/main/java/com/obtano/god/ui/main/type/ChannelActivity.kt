package com.obtano.god.ui.main.type

import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.databinding.ActChannelBinding
import kotlinx.coroutines.Dispatchers

class ChannelActivity : VMBaseActivity<ActChannelBinding, ChannelViewModel>() {

    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActChannelBinding.inflate(layoutInflater, null, false)
    }
    override val viewModel by viewModels<ChannelViewModel>()
    lateinit var adapter: ChannelAdapter

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.channelId = intent.getStringExtra("channelId").toString()
        val rankName = intent.getStringExtra("rankName") ?: ""
        binding.titleBar.setTitle(rankName)
        binding.recyclerView.setHasFixedSize(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = ChannelAdapter()
        binding.recyclerView.setAdapter(adapter)
        // Loading starts before the observers attach. LiveData hands the latest value to an
        // observer when it becomes active, so nothing set in between is lost.
        loadChannels()

        viewModel.channelsLiveData.observe(this, Observer(ChannelStateAction(this, 0)))
        // The state codes: 2/3 first load running/done, 5/6 load more running/done, 7 load more
        // failed, 8 no more pages, anything else the error view.
        viewModel.loadStateLiveData.observe(this, Observer(ChannelStateAction(this, 1)))

        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.run { execute(context = Dispatchers.Main) { loadMore() }.onError { onLoadMoreFailure(it) } }
        }
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.titleBar.setOnBackClickListener(::finish)
    }

    fun loadChannels() {
        // The loading layout shows only while the adapter holds no items.
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.run {
            execute(context = Dispatchers.Main) { loadChannels() }.onError { onError(it) }
        }
    }
}
