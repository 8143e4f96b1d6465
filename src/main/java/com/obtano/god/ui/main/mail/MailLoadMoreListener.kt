package com.obtano.god.ui.main.mail

import com.obtano.god.ui.widget.PopupState
import n7.d

class MailLoadMoreListener(private val fragment: MailFragment) : PopupState {


    override fun onLoadMore(it: d) {
        fragment.apply {
            val size = if (isMale) likeData.size else fLikeData.size
            if (tabIndex >= size) {
                binding.loadMoreLayout.h(0,true)
            } else {
                binding.loadMoreLayout.h(0,false)
                // next page of five items starting at the current offset
                val data = if (isMale) {
                    // A last page shorter than five is never added. With 12 items and tabIndex 10,
                    // 10 + 5 > 12, so the final two items stay hidden.
                    if (likeData.size < tabIndex + 5) {
                        binding.loadMoreLayout.o(true)
                        return
                    }
                    likeData.subList(tabIndex, tabIndex + 5)
                } else {
                    if (fLikeData.size < tabIndex + 5) {
                        binding.loadMoreLayout.o(true)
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
