package com.obtano.god.data.entities

/**
 * 阅读记录展示对象
 * 注意这里没有加@Entity注解，不需要生成表
 */
data class ReadRecordShow(
    var bookName: String,
    var readTime: Long,
    var lastRead: Long
)
