package com.sollazo.feature.equipment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A camera lens of the user's equipment (table `lenses`); a prime lens has min = max focal length. */
@Entity(tableName = "lenses")
data class LensEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val focalLengthMinMm: Double,
    val focalLengthMaxMm: Double,
    val apertureMin: Double? = null,
    val apertureMax: Double? = null,
    val mountType: String? = null,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
)
