/*
 * Holds one book as a data class, so equality, hashCode and copy use all twenty-five constructor
 * properties; the seven properties overridden from BaseBookResp are var and can be reassigned
 * after construction.
 */
package com.obtano.god.model.resp

/**
 * Four properties typed Any accept any non-null value and need a cast before type-specific use.
 */
data class Book(
    val authorUserId: Long,
    val bookChannelId: Long,
    val bookClass: Int,
    val bookId: Long,
    override var bookName: String?,
    val bookStatus: Int,
    val bookTypeId: Long,
    override var broadcast: String?,
    val coverImageUrl: String,
    val createTime: Long,
    val duration: Double,
    override var endStatus: Int,
    val extBookId: Any,
    val fileUrl: Any,
    val hits: Int,
    val hotStatus: Int,
    override var introduction: String?,
    val keyWord: Any,
    val lastUpdateChapterDate: Any,
    val recommendStatus: Int,
    val setNumber: Int,
    val validFlag: Int,
    override var wordCount: Int,
    override var authorName: String?,
    override var categoryName: String?
) : BaseBookResp
