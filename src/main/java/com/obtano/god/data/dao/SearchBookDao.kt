/*
 * Stores search results; clearExpired prunes them by their time field.
 */
package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtano.god.data.entities.SearchBook

@Dao
interface SearchBookDao {

    /**
     * Keyed by bookUrl, so finding the same book again replaces its row, time included.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(vararg searchBook: SearchBook)

    /** Drops the results found before [time]. */
    @Query("DELETE FROM search_books WHERE time < :time")
    fun clearExpired(time: Long)
}
