package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtano.god.data.entities.Book

@Dao
interface BookDao {

    /** The shelf, the book read last first. */
    @get:Query("SELECT * FROM books ORDER BY durChapterTime DESC")
    val all: List<Book>

    @Query("SELECT * FROM books WHERE bookUrl = :bookUrl")
    fun getBook(bookUrl: String): Book?

    /** Adds or replaces (same bookUrl) the books, e.g. to save the reading progress. */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg book: Book)

    @Delete
    fun delete(vararg book: Book)
}
