package com.obtano.god.model.webBook

import app.network.ApiFactory
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.SearchBook
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * Reads books through book sources (see [BookSource] for the format): search, a book's info, its
 * chapter list, a chapter's content. Every call runs on the IO dispatcher and throws on a network
 * error or an answer that does not fit the source's rules. URLs handed out are absolute: relative
 * ones are resolved against the app's API base URL (the "api.base.url" setting).
 */
object WebBook {

    private val client = OkHttpClient.Builder()
        .connectTimeout(15, TimeUnit.SECONDS)
        .readTimeout(15, TimeUnit.SECONDS)
        .build()

    private fun absoluteUrl(url: String): String =
        ApiFactory.baseUrl.toHttpUrl().resolve(url)?.toString() ?: url

    /** The books that [source] finds for [key]. */
    suspend fun searchBook(source: BookSource, key: String): List<SearchBook> {
        val rules = source.rules
        val url = source.searchUrl!!.replace("{{key}}", URLEncoder.encode(key, "UTF-8"))
        return field(getJson(url), rules.bookList)!!.asJsonArray.map {
            val item = it.asJsonObject
            SearchBook(
                bookUrl = absoluteUrl(string(item, rules.bookUrl)!!),
                origin = source.bookSourceUrl,
                originName = source.bookSourceName,
                type = source.bookSourceType,
                name = string(item, rules.name).orEmpty(),
                author = string(item, rules.author).orEmpty(),
                kind = string(item, rules.kind),
                coverUrl = string(item, rules.coverUrl)?.let(::absoluteUrl),
                intro = string(item, rules.intro)
            )
        }
    }

    /** Fills [book]'s name, author, kind, cover and intro from its page; returns [book]. */
    suspend fun getBookInfo(source: BookSource, book: Book): Book {
        val rules = source.rules
        val page = getJson(book.bookUrl).asJsonObject
        string(page, rules.name)?.let { book.name = it }
        string(page, rules.author)?.let { book.author = it }
        string(page, rules.kind)?.let { book.kind = it }
        string(page, rules.coverUrl)?.let { book.coverUrl = absoluteUrl(it) }
        string(page, rules.intro)?.let { book.intro = it }
        return book
    }

    /** The chapters listed on [book]'s page; sets its totalChapterNum and latestChapterTitle. */
    suspend fun getChapterList(source: BookSource, book: Book): List<BookChapter> {
        val rules = source.rules
        val chapters = field(getJson(book.bookUrl), rules.chapterList)!!.asJsonArray.mapIndexed { index, it ->
            val item = it.asJsonObject
            BookChapter(
                url = absoluteUrl(string(item, rules.chapterUrl)!!),
                title = string(item, rules.chapterName).orEmpty(),
                bookUrl = book.bookUrl,
                index = index
            )
        }
        book.totalChapterNum = chapters.size
        book.latestChapterTitle = chapters.lastOrNull()?.title
        return chapters
    }

    /** The chapter's text, or for an audio source (bookSourceType 1) its audio URL. */
    suspend fun getContent(source: BookSource, chapter: BookChapter): String {
        val content = string(getJson(chapter.url).asJsonObject, source.rules.content)
            ?: throw IOException("no content: ${chapter.url}")
        return if (source.bookSourceType == 1) absoluteUrl(content) else content
    }

    private suspend fun getJson(url: String): JsonElement = withContext(Dispatchers.IO) {
        val request = Request.Builder().url(absoluteUrl(url)).build()
        client.newCall(request).execute().use {
            if (!it.isSuccessful) throw IOException("HTTP ${it.code}: ${request.url}")
            JsonParser.parseString(it.body!!.string())
        }
    }

    /** The field [name] of [json]; a blank name means [json] itself. */
    private fun field(json: JsonElement, name: String): JsonElement? =
        if (name.isBlank()) json else json.asJsonObject.get(name)

    private fun string(json: JsonObject, name: String): String? =
        json.get(name)?.takeUnless { it.isJsonNull }?.asString
}
