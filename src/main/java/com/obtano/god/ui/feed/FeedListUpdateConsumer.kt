/*
 * Acts as a callback bound to a FeedListActivity that receives either a feed list (type 0) or an
 * Int load state from FeedListViewModel (any other type). The state codes match those the
 * view-model coroutines set: 1 empty first page, 3 first page loaded, 4 first page failed, 5
 * loading more, 6 more loaded, 7 load more failed, 8 a page shorter than pageSize. Empty and error
 * states put an inflated placeholder view into the adapter, while load-more states drive its
 * LoadMoreAdapter footer.
 */
package com.obtano.god.ui.feed

import com.obtano.god.R
import loadmore.LoadMoreAdapter
import loadstate.LoadMoreState

/**
 * type 0 receives the feed list, any other type receives the load state of FeedListViewModel.
 */
class FeedListUpdateConsumer(val feedListActivity: FeedListActivity, val type: Int) : (Any?) -> Unit {

    override fun invoke(o: Any?) {
        when (type) {
            // The element type is not checked by this cast, so the observer must deliver a
            // List<Feed>.
            0 -> feedListActivity.adapter.r(o as List<Feed>)
            else -> {
                // Cast to a nullable Int, so a null state falls through to the else branch and is
                // shown as a first-page failure, as are 4 and any other unlisted code.
                val loadState: Int? = o as Int?
                when (loadState) {
                    // first page is empty
                    1 -> {
                        val adapter = feedListActivity.adapter
                        adapter.r(null)
                        // With attachToRoot false, the RecyclerView supplies layout params but the
                        // view is not added to it directly.
                        val emptyView =
                            feedListActivity.layoutInflater.inflate(R.layout.view_empty, feedListActivity.binding.recyclerView, false)
                        adapter.q(emptyView)
                        adapter.j = true
                    }
                    // no more data
                    8 -> LoadMoreAdapter.endLoadMore(feedListActivity.adapter.i())
                    2 -> feedListActivity.adapter.j = true
                    3 -> feedListActivity.adapter.j = false
                    // loading more
                    5 -> feedListActivity.adapter.i().showLoading()
                    // more loaded
                    6 -> {
                        val listRequestExtendAdapterLoadMoreAdapter: LoadMoreAdapter =
                            feedListActivity.adapter.i()
                        // Without a load-more view there is nothing to update, so the state change
                        // is dropped.
                        if (listRequestExtendAdapterLoadMoreAdapter.hasLoadMoreView()) {
                            listRequestExtendAdapterLoadMoreAdapter.loadMoreState = LoadMoreState.Complete
                            // Rebinds only the footer row so it redraws in the new state.
                            listRequestExtendAdapterLoadMoreAdapter.adapter.notifyItemChanged(
                                listRequestExtendAdapterLoadMoreAdapter.loadMoreViewPosition()
                            )
                            listRequestExtendAdapterLoadMoreAdapter.onCompleted()
                        }
                    }
                    // loading more failed
                    7 -> {
                        val listRequestExtendAdapterLoadMoreAdapter: LoadMoreAdapter =
                            feedListActivity.adapter.i()
                        if (listRequestExtendAdapterLoadMoreAdapter.hasLoadMoreView()) {
                            listRequestExtendAdapterLoadMoreAdapter.loadMoreState = LoadMoreState.Fail
                            listRequestExtendAdapterLoadMoreAdapter.adapter.notifyItemChanged(
                                listRequestExtendAdapterLoadMoreAdapter.loadMoreViewPosition()
                            )
                        }
                    }
                    // loading the first page failed
                    else -> {
                        val adapter = feedListActivity.adapter
                        adapter.r(null)
                        val errorView = feedListActivity.layoutInflater.inflate(
                            R.layout.common_error_layout,
                            feedListActivity.binding.recyclerView,
                            false
                        )
                        // Tapping the error view asks the activity to retry the load.
                        errorView.setOnClickListener { v -> feedListActivity.onRetryLoad(v) }
                        adapter.q(errorView)
                        adapter.j = true
                    }
                }
            }
        }
    }
}
