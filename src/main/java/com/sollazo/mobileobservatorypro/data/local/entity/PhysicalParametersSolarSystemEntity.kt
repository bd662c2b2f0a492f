/*
 * Defines the Room row for the physical_parameters table, with one row per body keyed by a string
 * id, holding physical, orbital and observing values that toPhysicalData copies into PhysicalData.
 */
package com.sollazo.mobileobservatorypro.data.local.entity

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * toPhysicalData multiplies the distances by a million, so a majorAxis of 149.6 becomes
 * 149,600,000 km, and it reads any nonzero ringSystem or magneticField as true.
 */
@Entity(tableName = "physical_parameters")
data class PhysicalParametersSolarSystemEntity (
    @PrimaryKey val id: String,

    val mass: Double,
    val diameter: Double,
    val density: Double,
    val gravity: Double,
    val escapeVelocity: Double,
    val rotationPeriod: Double,
    val lengthOfDay: Double,

    val majorAxis: Double,            // 10^6 km
    val perihelion: Double,           // 10^6 km
    val aphelion: Double,             // 10^6 km
    val orbitalPeriod: Double,
    val orbitalVelocity: Double,
    val orbitalInclination: Double,
    val orbitalEccentricity: Double,
    val axialTilt: Double,

    val meanTemperature: Double,
    val surfacePressure: Double,

    val numberOfMoons: Int,
    val ringSystem: Int,              // 1 = ano, 0 = ne
    val magneticField: Int,           // 1 = ano, 0 = ne

    val maxMagnitude: Double,
    val maxDiameter: Double,
    val discoveryDate: Int
)
