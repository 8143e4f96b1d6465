/*
 * Stores one purchase as a Room table row keyed by order id, holding the raw purchase JSON, token,
 * signature, owning user and acknowledgement flag.
 */
package com.obtano.god.data.entities

import androidx.room.Entity

/**
 * orderId alone is the key, so two purchases with the same orderId cannot both be stored as rows.
 */
@Entity(tableName = "pay_entity", primaryKeys = ["orderId"])
data class PayEntity(
    val developerPayload: String,
    val orderId: String,
    val originalJson: String,
    val packageName: String,
    val purchaseState: Int,
    var purchaseTime: Long,
    var purchaseToken: String,
    var skus: String = "",
    var userId: Long,
    var signature: String = "",
    var isAcknowledged: Boolean = false,
) {
    override fun toString(): String {
        // Lists all eleven fields, quoting most values but not packageName, purchaseTime or
        // isAcknowledged.
        return "PayEntity(developerPayload='$developerPayload', orderId='$orderId', originalJson='$originalJson', " +
                "packageName=$packageName, purchaseState='$purchaseState', purchaseTime=$purchaseTime, " +
                "purchaseToken='$purchaseToken', skus='$skus', userId='$userId', signature='$signature', isAcknowledged=$isAcknowledged)"
    }
}
