/*
 * Reads and writes reading records, each tagged with a device and a book name, and sums them per
 * book for display. A fetched record can be changed and inserted again, replacing its row.
 */
package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.obtano.god.data.entities.ReadRecord
import com.obtano.god.data.entities.ReadRecordShow

@Dao
interface ReadRecordDao {

    /** Reading time per book over all devices, the book read last first. */
    @get:Query("SELECT bookName, SUM(readTime) AS readTime, MAX(lastRead) AS lastRead FROM readRecord GROUP BY bookName ORDER BY lastRead DESC")
    val allShow: List<ReadRecordShow>

    /**
     * Returns null when no record matches that device and book.
     */
    @Query("SELECT * FROM readRecord WHERE deviceId = :deviceId AND bookName = :bookName")
    fun getReadRecord(deviceId: String, bookName: String): ReadRecord?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(readRecord: ReadRecord)
}
