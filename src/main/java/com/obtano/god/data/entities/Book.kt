package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book on the shelf (or being played or read), keyed by its URL in its source. [origin] is the
 * bookSourceUrl of that source, [type] 0 text, 1 audio (the source's bookSourceType).
 */
@Entity(tableName = "books")
data class Book(
    @PrimaryKey
    var bookUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var coverUrl: String? = null,
    var intro: String? = null,
    var type: Int = 0,
    var totalChapterNum: Int = 0,
    var latestChapterTitle: String? = null,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis()
) {

    /**
     * Carries the reading position over to [newBook] (the same book from another source): the
     * chapter with the current chapter's title, else the same index within [toc].
     */
    fun migrateTo(newBook: Book, toc: List<BookChapter>): Book {
        val index = toc.indexOfFirst { it.title == durChapterTitle }
        newBook.durChapterIndex = if (index >= 0) index else durChapterIndex.coerceIn(0, (toc.size - 1).coerceAtLeast(0))
        newBook.durChapterPos = durChapterPos
        newBook.durChapterTitle = toc.getOrNull(newBook.durChapterIndex)?.title
        newBook.durChapterTime = durChapterTime
        return newBook
    }
}
