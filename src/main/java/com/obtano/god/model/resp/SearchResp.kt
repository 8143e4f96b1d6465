/*
 * Holds one book search result with its author, category, status and count fields, and exposes
 * cleaned text versions of six of its string fields.
 */
package com.obtano.god.model.resp

import com.obtano.god.utils.StringUtils

data class SearchResp(
        val authorInformation: String,
        val authorName: String,
        val authorUserId: Long,
        val bookChannelId: Long,
        val bookClass: Int,
        val bookId: Long,
        val bookName: String,
        val bookSId: String,
        val bookStatus: Int,
        val bookTypeId: Long,
        val categoryName: String,
        val channelName: String,
        val coverImageUrl: String,
        val createTime: Long,
        val endStatus: Int,
        val extBookId: Int,
        val hotStatus: Int,
        val introduction: String,
        val keyWord: String,
        val lastUpdateChapterDate: String,
        val recommendStatus: Int,
        val validFlag: Int,
        val wordCount: Long
){
        /**
         * Each b-prefixed property has no backing field, so StringUtils.clean runs again on every
         * read; because these are declared in the class body, they are left out of equals,
         * hashCode, toString and copy.
         */
        val bIntroduction : String
                get() = StringUtils.clean(introduction)
        val bKeyWord : String
                get() = StringUtils.clean(keyWord)
        val bAuthorName : String
                get() = StringUtils.clean(authorName)
        val bBookName : String
                get() = StringUtils.clean(bookName)
        /**
         * bChannel reads channelName, not a field named channel.
         */
        val bChannel : String
                get() = StringUtils.clean(channelName)
        val bCategoryName : String
                get() = StringUtils.clean(categoryName)

}
