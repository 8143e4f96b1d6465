package com.obtano.god.ui.main.type

import com.obtano.god.R
import listener.ClickHandler

class ChannelStateAction(
    val activity: ChannelActivity,
    val kind: Int
) : (Any?) -> Unit {

    /**
     * kind 0 receives the list itself; any other kind receives an Int state code, and a null code
     * falls to the error branch.
     */
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<Nothing>?
                activity.adapter.r(list)
            }

            else -> {
                when (value as Int?) {
                    2 -> {
                        activity.adapter.j = true
                    }

                    3 -> {
                        activity.adapter.j = false
                    }

                    5 -> {
                        activity.adapter.i().f()
                    }

                    // loadMore sends 6 after appending a page; nothing changes unless d() returns
                    // true.
                    6 -> {
                        val loadMore = activity.adapter.i()
                        if (loadMore.d()) {
                            loadMore.c = h2.b.Complete
                            loadMore.f.notifyItemChanged(loadMore.c())
                            loadMore.b()
                        }
                    }

                    // loadMore sends 8 right after 6 when the page came back shorter than
                    // pageSize.
                    8 -> {
                        i2.b.e(activity.adapter.i())
                    }

                    // onLoadMoreFailure sends 7 after it has already stepped page back.
                    7 -> {
                        val loadMore = activity.adapter.i()
                        if (loadMore.d()) {
                            loadMore.c = h2.b.Fail
                            loadMore.f.notifyItemChanged(loadMore.c())
                        }
                    }

                    else -> {
                        // Any other state clears the list and shows the error view
                        activity.adapter.r(null)
                        val adapter = activity.adapter
                        // The toolbar only supplies layout params; attachToRoot is false, so the
                        // view is not added to it.
                        val view = activity.layoutInflater
                            .inflate(R.layout.common_error_layout, activity.binding.toolbar, false)
                        view.setOnClickListener(ClickHandler(activity, 23))
                        adapter.q(view)
                        activity.adapter.j = true
                    }
                }
            }
        }

    }

}
