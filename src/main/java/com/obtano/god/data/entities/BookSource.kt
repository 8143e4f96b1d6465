package com.obtano.god.data.entities

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A book source in the plain format of the asset bookSource.json and of the server's sources (a
 * JSON array of these objects). The source answers JSON; its rules name the JSON fields to read.
 * Relative URLs (starting with "/") are resolved against the app's API base URL.
 *
 * - searchUrl: the search address, {{key}} stands for the URL-encoded keyword;
 * - bookSourceType: 0 text, 1 audio (an audio source's chapter content is the audio URL);
 * - rules: optional, each field defaults to the field name of [SourceRules].
 */
@Entity(tableName = "book_sources")
data class BookSource(
    @PrimaryKey
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var bookSourceType: Int = 0,
    var searchUrl: String? = null,
    var lastUpdateTime: Long = 0,
    @Embedded(prefix = "rule_")
    var rules: SourceRules = SourceRules()
)

/**
 * JSON field names read from the source's answers: the search answer holds [bookList] (an array of
 * books with [name], [author], [bookUrl], [coverUrl], [intro], [kind]); a book's page (its
 * bookUrl) holds the same book fields and [chapterList] (chapters with [chapterName] and
 * [chapterUrl]); a chapter's page holds [content].
 */
data class SourceRules(
    var bookList: String = "books",
    var name: String = "name",
    var author: String = "author",
    var bookUrl: String = "bookUrl",
    var coverUrl: String = "coverUrl",
    var intro: String = "intro",
    var kind: String = "kind",
    var chapterList: String = "chapters",
    var chapterName: String = "title",
    var chapterUrl: String = "url",
    var content: String = "content"
)
