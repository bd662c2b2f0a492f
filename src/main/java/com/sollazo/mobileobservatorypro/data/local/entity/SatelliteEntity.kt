package com.sollazo.mobileobservatorypro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One row per NORAD number. lastUpdated defaults to when the object is constructed, not when it is
 * stored.
 */
@Entity(tableName = "satellites")
data class SatelliteEntity(
    @PrimaryKey val noradId: Int,      // Katalogové číslo NORAD
    val name: String,           // Název objektu
    val line1: String,          // První řádek TLE dat
    val line2: String,          // Druhý řádek TLE dat
    val satelliteType: SatelliteType,
    val epochYear: Int,         // Rok z epochy dráhy
    val epochDay: Double,       // Den a čas z epochy dráhy
    val lastUpdated: Long = System.currentTimeMillis(), // Čas poslední aktualizace
    val standardMagnitude: Float = 4.5f // Standardní hvězdná velikost
)
