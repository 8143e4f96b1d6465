/*
 * Provides shared display logic for book entities: implementers supply raw, nullable text fields
 * and an end status, and the interface derives ready-to-show strings from them. Each b-prefixed
 * getter turns null into an empty string and otherwise returns StringUtils.clean of the value.
 */
package com.obtano.god.model.resp

import app.util.AppUtils
import com.obtano.god.R
import com.obtano.god.utils.StringUtils

/**
 * 有基础小说内容信息的数据实体的基类
 */
interface BaseBookResp {

     var bookName: String?
     var authorName: String?
     var categoryName: String?

     // 完结状态 1正常
     var endStatus: Int

     // 文章的介绍简述
     var introduction: String?

     // 广播
     var broadcast: String?

     val wordCount: Int

     /**
      * Only status 1 selects book_loading2; every other value, including 0, selects book_end. The
      * string is looked up through the app context on each read.
      */
     val endStatusText: String get() {
          return if (endStatus == 1) {
               AppUtils.getAppContext().getString(R.string.book_loading2)
          } else {
               AppUtils.getAppContext().getString(R.string.book_end)

          }
     }

     val bAuthor: String get() {
          return if (authorName == null) "" else  StringUtils.clean(authorName!!)
     }
     val bBroadcast: String get() {
          return if (broadcast == null) "" else  StringUtils.clean(broadcast!!)
     }
     val bDes: String get() {
          return if (introduction == null) "" else  StringUtils.clean(introduction!!)
     }
     val bName: String get() {
          return if (bookName == null) "" else  StringUtils.clean(bookName!!)
     }
     val bType: String get() {
          return if (categoryName == null) "" else  StringUtils.clean(categoryName!!)
     }

}
