/*
 * Holds one feedback entry whose reply text is converted anew on each read.
 */
package com.obtano.god.model.resp

import com.obtano.god.utils.StringUtils

data class FeedResp(
    val content: String,
    val createTime: Long,
    val id: Int,
    val replyContent: String?,
    val type: Int,
    val userId: Long
){
    val bReply:String
    get() {
        // A null reply falls back to a fixed default text, converted the same way.
        return if (replyContent!=null){
            StringUtils.convert(replyContent)
        }else{
            StringUtils.convert("暂无回复")
        }
    }
}
