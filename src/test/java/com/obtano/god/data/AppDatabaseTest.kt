package com.obtano.god.data

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.google.gson.Gson
import com.obtano.god.data.entities.Book
import com.obtano.god.data.entities.BookChapter
import com.obtano.god.data.entities.BookSource
import com.obtano.god.data.entities.SearchBook
import com.obtano.god.data.entities.User
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The DAO rules the app relies on. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {

    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java)
        .allowMainThreadQueries().build()

    @After
    fun close() = db.close()

    @Test
    fun onlyTheLastSavedUserStaysUntilLogout() {
        assertTrue(db.userDao.has() != true)
        db.userDao.saveUser(User(id = 1, nickName = "a"))
        db.userDao.saveUser(User(id = 2, nickName = "b"))
        assertEquals(listOf(2L), db.userDao.getUser.map { it.id })
        db.userDao.deleteUser()
        assertTrue(db.userDao.has() != true)
    }

    @Test
    fun importedSourceIsFoundByUrlWithItsRules() {
        val source = Gson().fromJson("""{"bookSourceUrl":"/s","searchUrl":"/s?k={{key}}","rules":{"bookList":"list"}}""", BookSource::class.java)
        assertNull(db.bookSourceDao.getBookSource("/s"))
        db.bookSourceDao.insert(source)
        val stored = db.bookSourceDao.getBookSource("/s")!!
        assertEquals("list", stored.rules.bookList)
        assertEquals("title", stored.rules.chapterName)
    }

    @Test
    fun chapterIsReadByBookAndIndexAndBookProgressIsReplaced() {
        db.bookChapterDao.insert(BookChapter("/c1", "One", "/b", 0), BookChapter("/c2", "Two", "/b", 1))
        assertEquals("Two", db.bookChapterDao.getChapter("/b", 1)!!.title)
        assertNull(db.bookChapterDao.getChapter("/b", 2))
        db.bookDao.insert(Book(bookUrl = "/b", durChapterIndex = 0))
        db.bookDao.insert(Book(bookUrl = "/b", durChapterIndex = 1))
        assertEquals(listOf(1), db.bookDao.all.map { it.durChapterIndex })
    }

    @Test
    fun startupClearsOnlyExpiredCacheAndOldSearches() {
        val now = System.currentTimeMillis()
        db.openHelper.writableDatabase.execSQL(
            "INSERT INTO caches (`key`, deadline) VALUES ('old', ?), ('new', ?), ('ever', 0)", arrayOf(now - 1, now + 60_000)
        )
        db.searchBookDao.insert(SearchBook(bookUrl = "/old", time = now - 90_000), SearchBook(bookUrl = "/new", time = now))
        db.cacheDao.clearDeadline(now)
        db.searchBookDao.clearExpired(now - 60_000)
        assertEquals(listOf("ever", "new"), column("SELECT `key` FROM caches ORDER BY `key`"))
        assertEquals(listOf("/new"), column("SELECT bookUrl FROM search_books"))
    }

    private fun column(sql: String) = db.query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
}
