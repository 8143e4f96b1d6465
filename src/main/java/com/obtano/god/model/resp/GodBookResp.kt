/*
 * Holds one book's metadata and derives display strings from it: each text property runs
 * StringUtils.convert on every read with no cached value, and the follower count is formatted
 * through a string resource.
 */
package com.obtano.god.model.resp

import app.util.AppUtils
import com.obtano.god.R
import com.obtano.god.utils.StringUtils

data class GodBookResp(
    val _id: String,
    val allowMonthly: Boolean,
    val author: String,
    val banned: Int,
    val contentType: String,
    val cover: String,
    val lastChapter: String,
    val latelyFollower: Int,
    val majorCate: String,
    val minorCate: String,
    val retentionRatio: Double,
    val shortIntro: String,
    val site: String,
    val sizetype: Int,
    val superscript: String,
    val tags: List<String>,
    val title: String
){
    val bDes:String
        get() = StringUtils.convert(shortIntro)
    val bAuthor:String
        get() = StringUtils.convert(author)
    val bName:String
        get() = StringUtils.convert(title)
    /**
     * Integer division keeps only whole ten-thousands, so 25000 followers passes "2" and anything
     * below 10000 passes "0".
     */
    val bHuman:String
    get() = AppUtils.getAppContext().getString(R.string.human_num,(latelyFollower/10000).toString())
    val bType:String
        get() = StringUtils.convert(minorCate)
}
