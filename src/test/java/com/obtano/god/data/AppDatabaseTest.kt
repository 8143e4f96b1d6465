/*
 * Seeds expired, live and never-expiring cache rows plus an old and a fresh search, runs the start
 * task, then reads back which rows remain.
 */
package com.obtano.god.data

import androidx.test.core.app.ApplicationProvider
import com.obtano.god.StartupTask
import com.obtano.god.data.entities.SearchBook
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The stored data that the start clears. */
@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {

    @Test
    fun startupClearsOnlyExpiredCacheAndOldSearches() = runBlocking {
        val now = System.currentTimeMillis()
        // Deadline now - 1 has just passed, now + 60 s has not, and 0 is expected to be kept as
        // never expiring.
        appDb.openHelper.writableDatabase.execSQL(
            "INSERT INTO caches (`key`, deadline) VALUES ('old', ?), ('new', ?), ('ever', 0)", arrayOf(now - 1, now + 60_000)
        )
        // The old search is 90,000,000 ms, 25 hours, in the past; the new one is current.
        appDb.searchBookDao.insert(SearchBook(bookUrl = "/old", time = now - 90_000_000), SearchBook(bookUrl = "/new", time = now))
        StartupTask.run(this, ApplicationProvider.getApplicationContext())
        assertEquals(listOf("ever", "new"), column("SELECT `key` FROM caches WHERE `key` IN ('old', 'new', 'ever') ORDER BY `key`"))
        assertEquals(listOf("/new"), column("SELECT bookUrl FROM search_books WHERE bookUrl IN ('/old', '/new')"))
    }

    /**
     * Reads the first column of each row as a string; use closes the cursor.
     */
    private fun column(sql: String) = appDb.query(sql, null).use { c -> List(c.count) { c.moveToNext(); c.getString(0) } }
}
