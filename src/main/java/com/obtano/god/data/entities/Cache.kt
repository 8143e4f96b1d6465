package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A cached value, kept until [deadline] (epoch ms); 0 keeps it for good.
 */
@Entity(tableName = "caches")
data class Cache(
    @PrimaryKey
    var key: String = "",
    var value: String? = null,
    var deadline: Long = 0
)
