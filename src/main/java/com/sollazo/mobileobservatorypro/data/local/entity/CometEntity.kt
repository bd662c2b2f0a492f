package com.sollazo.mobileobservatorypro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Room table keyed by comet id; renaming or adding a property changes its columns and needs a
 * database migration.
 */
@Entity(tableName = "catalog_cometas")
data class CometEntity(
    @PrimaryKey val id: String,   // ID del cometa
    val designation: String,
    val name: String,
    val orbitType: String,
    val year: Int,
    val month: Int,
    val day: Double,
    val m0: Double,
    val perihelion: Double,
    val node: Double,
    val incl: Double,
    val e: Double,
    val q: Double,               // AU - perihelio
    val magAbs: Double,           // H (Magnitud absoluta)
    val magSlope: Double          // G (Factor de pendiente)
)
