/*
 * Receives two kinds of value for MailFragment. Type 0 gets the home response: it fills the cached
 * edit, hot and like lists of the current sex, then the banner, edit, hot and recommend adapters.
 * Any other type gets a load state number and moves the loading view to match. The per-sex caches
 * let MailClickListener reshuffle without reloading and MailLoadMoreListener page through the like
 * list from offset 5.
 */
package com.obtano.god.ui.main.mail

import com.obtano.god.model.resp.HomeResp

class MailDataObserver(private val fragment: MailFragment, private val type: Int) :
    (Any?) -> Any {


    /**
     * Type 0 casts value to HomeResp and any other type casts it to Int?, so a payload of the wrong
     * kind throws ClassCastException.
     */
    override fun invoke(value: Any?): Any {
        fragment.apply {
            when (type) {
                // type 0 receives the home data, any other type receives a refresh state
                0 -> {
                    val data = value as HomeResp
                    if (isMale) {
                        // A null rank becomes an empty list, so the shuffled().take() calls below
                        // show nothing instead of throwing.
                        editData = data.hotSearchRank ?: emptyList()
                        hotData = data.endRank ?: emptyList()
                        // Shuffled once, so load more goes on in the order the first page began.
                        likeData = (data.clickRank ?: emptyList()).shuffled()
                        bannerAdapter.setDatas(data.rotationBook)
                        editAdapter.data = editData.shuffled().take(4)
                        numHotAdapter.data = hotData.shuffled().take(6)
                        // Only the first five like items are shown here; load more takes over from
                        // recommendOffset 5.
                        recommendAdapter.data = likeData.take(5)
                    } else {
                        fEditData = data.hotSearchRank ?: emptyList()
                        fHotData = data.endRank ?: emptyList()
                        fLikeData = (data.clickRank ?: emptyList()).shuffled()
                        bannerAdapter.setDatas(data.rotationBook)
                        editAdapter.data = fEditData.shuffled().take(4)
                        numHotAdapter.data = fHotData.shuffled().take(6)
                        recommendAdapter.data = fLikeData.take(5)
                    }
                    // Runs after either sex branch, since both replace the banner data.
                    bannerAdapter.notifyDataSetChanged()
                }
                else -> {
                    val state = value as Int?
                    when(state){
                        2 ->{
                            // Only moves the view when it is not already in state 0.
                            if (binding.loadingView.state != 0) {
                                binding.loadingView.updateState(0)
                            }
                        }
                        3 ->{
                            // Only moves view state 0 to 1; a view already in state 1 or 2 stays
                            // as it is.
                            if (binding.loadingView.state == 0) {
                                binding.loadingView.updateState(1)
                            }
                        }
                        else ->{
                            // Reached for null, 4 and every other number.
                            if (binding.loadingView.state != 2) {
                                binding.loadingView.updateState(2)
                            }
                        }
                    }
                }
            }

        }
        // The function type demands Any, so Unit is returned.
        return Unit
    }

}
