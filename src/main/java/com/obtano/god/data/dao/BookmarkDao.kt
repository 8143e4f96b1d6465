/*
 * Finds bookmarks by book name and author, in reading order (chapter, then position), and adds or
 * removes them.
 */
package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtano.god.data.entities.Bookmark

@Dao
interface BookmarkDao {

    @Query("SELECT * FROM bookmarks WHERE bookName = :bookName AND bookAuthor = :bookAuthor ORDER BY chapterIndex, chapterPos")
    fun getByBook(bookName: String, bookAuthor: String): List<Bookmark>

    /**
     * Rows are keyed by time, so a bookmark with the same time replaces the old row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg bookmark: Bookmark)

    @Delete
    fun delete(vararg bookmark: Bookmark)
}
