package com.obtano.god.ui.main.mail

import com.obtano.god.ui.widget.RefreshReloadListener
import com.scwang.smart.refresh.layout.api.RefreshLayout

class MailLoadMoreListener(val fragment: MailFragment) : RefreshReloadListener {

    /** Pull to refresh and the reload view both load the home data of the current sex again. */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        onReload()
        refreshLayout.finishRefresh()
    }

    override fun onReload() {
        fragment.apply {
            recommendOffset = 5
            binding.smartRefreshLayout.setNoMoreData(false)
            viewModel.loadBooks(if (isMale) 1 else 2)
        }
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.apply {
            val size = if (isMale) likeData.size else fLikeData.size
            if (recommendOffset >= size) {
                binding.smartRefreshLayout.finishLoadMore(0, true, true)
            } else {
                // next page of five items starting at the current offset; the last page takes
                // what is left and then marks that there is no more
                val data = if (isMale) {
                    likeData.subList(recommendOffset, minOf(recommendOffset + 5, size))
                } else {
                    fLikeData.subList(recommendOffset, minOf(recommendOffset + 5, size))
                }
                // Advanced only after slicing, so the next call starts at the following five.
                recommendOffset += 5
                binding.smartRefreshLayout.finishLoadMore(0, true, recommendOffset >= size)
                recommendAdapter.addData(data)
            }
        }
    }

}
