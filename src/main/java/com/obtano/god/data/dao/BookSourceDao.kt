/*
 * Reads the stored book sources, sorted by name or looked up by URL, and inserts them. A source
 * with the same bookSourceUrl replaces the old row.
 */
package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtano.god.data.entities.BookSource

@Dao
interface BookSourceDao {

    @get:Query("SELECT * FROM book_sources ORDER BY bookSourceName")
    val all: List<BookSource>

    @Query("SELECT * FROM book_sources WHERE bookSourceUrl = :key")
    fun getBookSource(key: String): BookSource?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookSource: BookSource)
}
