/*
 * Holds one book record from the home payload and implements BaseBookResp, so code written against
 * that interface can read its shared book fields while the other fields stay on this class.
 */
package com.obtano.god.model.resp

/**
 * The overridden properties are declared by BaseBookResp; six are vars and can be reassigned after
 * construction, and fields typed Any accept any value.
 */
data class HomeBaseResp(
    val authorInformation: String,
    override var authorName: String?,
    val authorUserId: Long,
    val bookChannelId: Long,
    val bookChannelIds: Any,
    val bookClass: Int,
    val bookId: Long,
    override var bookName: String?,
    val bookSId: String,
    val bookStatus: Int,
    val bookTypeId: Long,
    override var broadcast: String?,
    override var categoryName: String?,
    val channelName: String,
    val coverImageUrl: String,
    val createTime: Long,
    val duration: Int,
    override var endStatus: Int,
    val extBookId: Any,
    val fileUrl: Any,
    val hits: Int,
    val hotStatus: Int,
    override var introduction: String?,
    val keyWord: Any,
    val lastUpdateChapterDate: Any,
    val rankNumber: String,
    val rankType: String,
    val recommendStatus: Int,
    val setNumber: Int,
    val validFlag: Int,
    override val wordCount: Int
):BaseBookResp {

}
