/*
 * Room table mapping each NORAD number, its primary key, to one intrinsic magnitude, which may be
 * null.
 */
package com.sollazo.database.entity

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    tableName = "satellite_magnitudes",
    indices = [Index(value = ["norad"], unique = true)]
)
data class SatelliteIntrinsicMagnitudeEntity(
    @PrimaryKey
    val norad: Int,
    val magnitude: Double?,
)
