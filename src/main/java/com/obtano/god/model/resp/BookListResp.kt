/*
 * Carries one book entry from a list response. Seven properties (authorName, bookName, broadcast,
 * categoryName, endStatus, introduction, wordCount) implement BaseBookResp as mutable vars, so
 * shared code can read or rewrite them. The text fields are nullable, while endStatus and
 * wordCount are not. Fields typed Any accept a value of any type.
 */
package com.obtano.god.model.resp

/**
 * The data class builds equals, hashCode and copy from every constructor property, including the
 * mutable overrides. Changing one of those after storing the object in a hash-based set or map
 * changes its hash.
 */
data class BookListResp(
        val authorInformation: String,
        override var authorName: String?,
        val authorUserId: Long,
        val bookChannelId: Long,
        val bookClass: Any,
        val bookId: Long,
        override var bookName: String?,
        val bookSId: String,
        val bookStatus: Int,
        val bookTypeId: Long,
        override var broadcast: String?, //播音员
        override var categoryName: String?,
        val channelName: String,
        val coverImageUrl: String,
        val createTime: Long,
        val duration: Int,
        override var endStatus: Int,
        val extBookId: Any,
        val fileUrl: Any,
        val hits: Any,
        val hotStatus: Int,
        override var introduction: String?,
        val keyWord: String,
        val lastUpdateChapterDate: Any,
        val rankNumber: Any,
        val rankType: Any,
        val recommendStatus: Int,
        val setNumber: Int,
        val validFlag: Int,
        override var wordCount: Int
) : BaseBookResp
