package com.obtano.god.ui.main.mail

import com.obtano.god.ui.widget.PopupState
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MailLoadMoreListener(val fragment: MailFragment) : PopupState {

    /** Pull to refresh and the reload view both load the home data of the current sex again. */
    override fun onRefresh(it: RefreshLayout) {
        onReload()
        it.finishRefresh()
    }

    override fun onReload() {
        fragment.apply {
            tabIndex = 5
            binding.smartRefreshLayout.setNoMoreData(false)
            viewModel.loadBooks(if (isMale) 1 else 2)
        }
    }

    override fun onLoadMore(it: RefreshLayout) {
        fragment.apply {
            val size = if (isMale) likeData.size else fLikeData.size
            if (tabIndex >= size) {
                binding.smartRefreshLayout.finishLoadMore(0, true, true)
            } else {
                binding.smartRefreshLayout.finishLoadMore(0, true, false)
                // next page of five items starting at the current offset
                val data = if (isMale) {
                    // A last page shorter than five is never added. With 12 items and tabIndex 10,
                    // 10 + 5 > 12, so the final two items stay hidden.
                    if (likeData.size < tabIndex + 5) {
                        binding.smartRefreshLayout.setNoMoreData(true)
                        return
                    }
                    likeData.subList(tabIndex, tabIndex + 5)
                } else {
                    if (fLikeData.size < tabIndex + 5) {
                        binding.smartRefreshLayout.setNoMoreData(true)
                        return
                    }
                    fLikeData.subList(tabIndex, tabIndex + 5)
                }
                // Advanced only after slicing, so the next call starts at the following five.
                tabIndex += 5
                recommendAdapter.addData(data)
            }
        }
    }

}
