/*
 * Immutable record of one chapter, linked to its book through bookId.
 */
package com.obtano.god.model.resp

data class ChapterResp(
    val bookId: Long,
    val chapterId: Long,
    val chapterIndex: Int,
    val chapterName: String,
    val chapterUrl: String,
    val createTime: Long,
    val fileId: Long,
    val validFlag: Int
)
