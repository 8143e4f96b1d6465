package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A bookmark in the reader: the chapter and the position in it, with the marked text and a note.
 */
@Entity(tableName = "bookmarks")
data class Bookmark(
    @PrimaryKey
    var time: Long = System.currentTimeMillis(),
    var bookName: String = "",
    var bookAuthor: String = "",
    var chapterIndex: Int = 0,
    var chapterPos: Int = 0,
    var chapterName: String = "",
    var bookText: String = "",
    var content: String = ""
)
