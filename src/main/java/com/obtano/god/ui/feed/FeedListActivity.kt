/*
 * Shows the user's feedback history as a paged list. FeedListViewModel posts the accumulated items
 * to feeds and each page's outcome to loadState, and this screen mirrors them into FeedAdapter and
 * the refresh and load-more controls. Pull to refresh reloads the first page, and reaching the end
 * of the list requests the next one.
 */
package com.obtano.god.ui.feed

import android.os.Bundle
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.obtano.god.R
import com.obtano.god.base.VMBaseActivity
import com.obtano.god.databinding.ActivityFeedListBinding

class FeedListActivity : VMBaseActivity<ActivityFeedListBinding, FeedListViewModel>() {
    override val binding by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        ActivityFeedListBinding.inflate(layoutInflater)
    }
    override val viewModel by viewModels<FeedListViewModel>()
    lateinit var adapter: FeedAdapter

    override fun initView(savedInstanceState: Bundle?) {

        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        adapter = FeedAdapter()
        binding.recyclerView.adapter = adapter
        // The loading layout serves as the empty view until the first load ends.
        adapter.setEmptyView(R.layout.view_loading)
        viewModel.loadFirstPage()
        //监听数据源数据变化
        viewModel.feeds.observe(this) {
            adapter.setList(it)
        }
        //监听数据加载状态
        viewModel.loadState.observe(this) { hasMore ->
            binding.refreshLayout.finishRefresh()
            // A load has ended, so an empty list no longer shows the loading layout.
            adapter.isUseEmpty = false
            // hasMore is true when the last page came back full, and false ends load-more until a
            // refresh.
            if (hasMore) {
                adapter.loadMoreModule.loadMoreComplete()
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
        }

        adapter.loadMoreModule.setOnLoadMoreListener { viewModel.loadNextPage() }
        // A first page too short to fill the screen does not trigger a next-page load by itself.
        adapter.loadMoreModule.isEnableLoadMoreIfNotFullPage = false
        binding.refreshLayout.setOnRefreshListener { viewModel.loadFirstPage() }
    }

}
