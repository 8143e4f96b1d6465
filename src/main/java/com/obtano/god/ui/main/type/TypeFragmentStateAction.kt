/*
 * Works like ChannelStateAction, but on a TypeFragment's adapter. Kind 0 passes a
 * ThreeBookRespItem list to setList, and any other kind treats the value as an Int load state.
 * Only 2 and 3 are matched, and they toggle the empty view. Every other state, null included,
 * clears the list and installs a clickable error view as the empty view.
 */
package com.obtano.god.ui.main.type

import com.obtano.god.R
import com.obtano.god.model.resp.ThreeBookRespItem
import listener.ClickHandler

class TypeFragmentStateAction(
    val fragment: TypeFragment,
    val kind: Int
) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<ThreeBookRespItem>?
                fragment.adapter.setList(list)
            }

            else -> {
                when (value as Int?) {
                    2 -> {
                        fragment.adapter.isUseEmpty = true
                    }

                    3 -> {
                        fragment.adapter.isUseEmpty = false
                    }

                    else -> {
                        // Any other state clears the list and shows the error view
                        fragment.adapter.setList(null)
                        val adapter = fragment.adapter
                        // Inflated against the recycler view for layout params only, without
                        // attaching it.
                        val view = fragment.layoutInflater
                            .inflate(R.layout.common_error_layout, fragment.binding.recyclerView, false)
                        view.setOnClickListener(ClickHandler(fragment, 24))
                        adapter.setEmptyView(view)
                        fragment.adapter.isUseEmpty = true
                    }
                }
            }
        }

    }


}
