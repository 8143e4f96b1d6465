/*
 * One banner entry pairing an image URL with a book; bookName is nullable.
 */
package com.obtano.god.model.resp

data class RotationBook(
    val bannerId: Int,
    val bookChannelId: Long,
    val bookId: Long,
    val createTime: String,
    val imgUrl: String,
    val isDel: Int,
    val type: Int,
    val bookName: String?
)
