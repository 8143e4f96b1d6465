/*
 * Holds a channel's id, class, image URL and name, plus a mutable check flag.
 */
package com.obtano.god.model.resp

data class ChannelResp(
        val bookChannelId: String,
        val bookClass: Int,
        val channelImageUrl: String,
        val channelName: String,
        var check: Boolean
)
