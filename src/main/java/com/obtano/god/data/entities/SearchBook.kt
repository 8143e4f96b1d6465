package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A search result of the source [origin]; [time] is when it was found (old results are cleared at
 * startup).
 */
@Entity(tableName = "search_books")
data class SearchBook(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var type: Int = 0,
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var time: Long = System.currentTimeMillis()
) {
    fun toBook() = Book(
        bookUrl = bookUrl, origin = origin, originName = originName, name = name, author = author,
        kind = kind, coverUrl = coverUrl, intro = intro, type = type
    )
}
