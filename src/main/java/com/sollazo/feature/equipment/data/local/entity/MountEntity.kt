/*
 * Describes one mount as a row of the Room table mounts, with brand, payload and notes left null
 * when unknown.
 */
package com.sollazo.feature.equipment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An id of 0 lets Room generate the key on insert, and createdAt takes the clock time when the
 * object is built.
 */
@Entity(tableName = "mounts")
data class MountEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val mountType: String,
    val maxPayloadKg: Double? = null,
    val hasTracking: Boolean = false,
    val hasGoTo: Boolean = false,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
)
