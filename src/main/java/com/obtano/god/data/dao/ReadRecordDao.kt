package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Query
import com.obtano.god.data.entities.ReadRecordShow

@Dao
interface ReadRecordDao {

    /** Reading time per book over all devices, the book read last first. */
    @get:Query("SELECT bookName, SUM(readTime) AS readTime, MAX(lastRead) AS lastRead FROM readRecord GROUP BY bookName ORDER BY lastRead DESC")
    val allShow: List<ReadRecordShow>
}
