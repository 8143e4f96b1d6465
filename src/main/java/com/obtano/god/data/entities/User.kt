package com.obtano.god.data.entities

import androidx.room.Entity
import androidx.room.PrimaryKey
import java.io.Serializable

/**
 * The signed-in user (at most one is stored); VIP is active while vipStatus is 1 and now lies
 * between vipStartTime and vipEndTime.
 */
@Entity(tableName = "users")
data class User(
    @PrimaryKey
    var id: Long = 0,
    var nickName: String? = null,
    var headImageUrl: String? = null,
    var vipStatus: Int = 0,
    var vipStartTime: Long? = null,
    var vipEndTime: Long? = null
) : Serializable
