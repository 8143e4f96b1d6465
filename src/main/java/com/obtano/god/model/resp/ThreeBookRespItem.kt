/*
 * Carries one response channel and its books, plus a derived channel name.
 */
package com.obtano.god.model.resp

import com.obtano.god.utils.StringUtils

data class ThreeBookRespItem(
    val bookChannelId: String,
    val bookClass: Int,
    val bookList: List<Book>,
    val channelImageUrl: Any,
    val channelName: String?
) {
    /**
     * A null channelName gives an empty string, never null.
     */
    val bChannel: String get() {
        return if (channelName != null) StringUtils.convert(channelName) else ""
    }
}
