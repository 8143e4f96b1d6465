package com.obtano.god.data.dao

import androidx.room.Dao
import androidx.room.Query

@Dao
interface CacheDao {

    /** Drops the values whose deadline (other than 0) has passed [now]. */
    @Query("DELETE FROM caches WHERE deadline > 0 AND deadline < :now")
    fun clearDeadline(now: Long)
}
