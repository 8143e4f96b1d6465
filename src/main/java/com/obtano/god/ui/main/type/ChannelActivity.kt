package com.obtano.god.ui.main.type

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.databinding.ActChannelBinding
import com.obtano.god.utils.configure

class ChannelActivity : VMBaseActivity<ActChannelBinding, ChannelViewModel>() {

    private val bindingDelegate = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActChannelBinding.inflate(layoutInflater, null, false)
    }
    private val viewModelDelegate: Lazy<ChannelViewModel> = viewModels()
    private lateinit var adapter: ChannelAdapter

    override val binding by bindingDelegate
    private val viewModel by viewModelDelegate

    override fun initView(savedInstanceState: Bundle?) {
        viewModel.channelId = intent.getStringExtra("channelId").toString()
        val rankName = intent.getStringExtra("rankName") ?: ""
        binding.titleBar.setTitle(rankName)
        binding.recyclerView.configure(true)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        adapter = ChannelAdapter()
        binding.recyclerView.setAdapter(adapter)
        // Loading starts before the observers attach. LiveData hands the latest posted value to an
        // observer when it becomes active, so nothing posted in between is lost.
        loadChannels()

        viewModel.channelsLiveData.observe(this) {
            adapter.setList(it)
        }
        viewModel.moreChannelsLiveData.observe(this) {
            adapter.addData(it)
            // Marks this page done so the load-more module can call its listener again on the next
            // scroll.
            adapter.loadMoreModule.loadMoreComplete()
        }

        adapter.loadMoreModule.setOnLoadMoreListener { loadChannels() }
        adapter.loadMoreModule
        adapter.loadMoreModule.d = false
        binding.titleBar.setOnBackClickListener(::finish)
    }

    private fun loadChannels() {
        // The loading layout shows only while the adapter holds no items.
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.run {
            execute({
                // A null channels list is posted as empty, so setList never receives null.
                channelsLiveData.postValue(channels.orEmpty())
            }, {
                moreChannelsLiveData.postValue(emptyList())
            })
        }
    }
}
