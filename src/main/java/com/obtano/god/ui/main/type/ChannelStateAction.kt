/*
 * Turns posted values into updates on a ChannelActivity's adapter. With kind 0 the value is a book
 * list that replaces the adapter's data; with any other kind it is an Int load state. States 2 and
 * 3 toggle the empty view, and 5 to 8 drive the load-more footer. Any other code, such as 4 or
 * null, swaps in a clickable error view.
 */
package com.obtano.god.ui.main.type

import com.obtano.god.R
import com.obtano.god.model.resp.BookListResp
import listener.ClickHandler

class ChannelStateAction(
    val activity: ChannelActivity,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<BookListResp>?
                activity.adapter.setList(list)
            }

            else -> {
                // A null value matches no branch, so it falls to the error view.
                when (value as Int?) {
                    2 -> {
                        activity.adapter.isUseEmpty = true
                    }

                    3 -> {
                        activity.adapter.isUseEmpty = false
                    }

                    5 -> {
                        activity.adapter.loadMoreModule.loadMoreToLoading()
                    }

                    // loadMore sends 6 after appending a page.
                    6 -> {
                        activity.adapter.loadMoreModule.loadMoreComplete()
                    }

                    // loadMore posts 8 right after 6 when a page is short, so the footer completes
                    // and then ends.
                    8 -> {
                        activity.adapter.loadMoreModule.loadMoreEnd()
                    }

                    7 -> {
                        activity.adapter.loadMoreModule.loadMoreFail()
                    }

                    else -> {
                        // Any other state clears the list and shows the error view
                        activity.adapter.setList(null)
                        // Clearing the list first leaves the empty view as the only visible
                        // content.
                        val adapter = activity.adapter
                        // The list only supplies layout params; attachToRoot is false, so the
                        // view is not added to it.
                        val view = activity.layoutInflater
                            .inflate(R.layout.common_error_layout, activity.binding.recyclerView, false)
                        view.setOnClickListener(ClickHandler(activity, 23))
                        adapter.setEmptyView(view)
                        activity.adapter.isUseEmpty = true
                    }
                }
            }
        }

    }

}
