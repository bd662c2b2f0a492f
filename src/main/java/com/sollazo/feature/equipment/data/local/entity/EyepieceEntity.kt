package com.sollazo.feature.equipment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/** An eyepiece of the user's equipment (table `eyepieces`). */
@Entity(tableName = "eyepieces")
data class EyepieceEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val focalLengthMm: Double,
    val apparentFovDegrees: Double,
    val designType: String? = null,
    val barrelSizeInch: Double = 1.25,
    val eyeReliefMm: Double? = null,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
)
