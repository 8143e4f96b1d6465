package com.obtano.god.data.entities

import androidx.room.ColumnInfo
import androidx.room.Entity

/**
 * 阅读记录
 */
@Entity(tableName = "readRecord", primaryKeys = ["deviceId", "bookName"])
data class ReadRecord(
    var deviceId: String = "",
    var bookName: String = "",
    //阅读时长
    @ColumnInfo(defaultValue = "0")
    var readTime: Long = 0L,
    //最后阅读日期
    @ColumnInfo(defaultValue = "0")
    var lastRead: Long = System.currentTimeMillis(),
    var bookUrl: String = "",
    var url: String = "",
    var author: String = ""
)
