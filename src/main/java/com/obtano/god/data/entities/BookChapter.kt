package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.Index

/**
 * A chapter of the book [bookUrl]; [url] is where its content is read. [end] is free for the
 * player (the main screen shows it as the audio chapter's size).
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
    var end: Long? = null
)
