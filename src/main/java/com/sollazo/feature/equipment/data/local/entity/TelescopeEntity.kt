/*
 * Holds one telescope as a row of the Room table telescopes, with aperture and focal length in
 * millimetres, from which the focal ratio is derived.
 */
package com.sollazo.feature.equipment.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The focalRatio getter is computed on every read: 1000 mm over 200 mm gives 5.0, and an aperture
 * of zero or less gives 0.0.
 */
@Entity(tableName = "telescopes")
data class TelescopeEntity(
    @PrimaryKey(autoGenerate = true) val id: Long = 0,
    val name: String,
    val brand: String? = null,
    val apertureMm: Double,
    val focalLengthMm: Double,
    val opticalDesign: String? = null,
    val mountType: String? = null,
    val isGoTo: Boolean = false,
    val notes: String? = null,
    val createdAt: Long = System.currentTimeMillis(),
    val sortOrder: Int = 0
) {
    /** Fokuslänge geteilt durch Öffnung (f/) */
    val focalRatio: Double get() = if (apertureMm > 0) focalLengthMm / apertureMm else 0.0
}
