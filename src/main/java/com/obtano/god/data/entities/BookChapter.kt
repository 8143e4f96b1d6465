package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * A chapter of the book [bookUrl]; [url] is where its content is read. [start] and [end] are free
 * for the player and reader (the main screen shows [end] as the audio chapter's size).
 */
@Entity(
    tableName = "chapters",
    primaryKeys = ["url", "bookUrl"],
    indices = [Index(value = ["bookUrl", "index"], unique = true)]
)
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0,
    var start: Long? = null,
    var end: Long? = null
)
