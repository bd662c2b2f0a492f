package com.sollazo.feature.equipment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A filter of the user's equipment (table `filters`). */
@Entity(tableName = "filters")
data class FilterEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val filterType: String,
    val bandpassNm: Double? = null,
    val bandwidthNm: Double? = null,
    val sizeInch: Double? = null,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
)
