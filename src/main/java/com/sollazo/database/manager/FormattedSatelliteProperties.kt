package com.sollazo.database.manager

/**
 * Formatted satellite properties for display
 */
data class FormattedSatelliteProperties(
    val name: String,
    val noradNumber: String,
    val operator: String,
    val purpose: String,
    val orbitType: String,
    val orbitalInclination: String,
    val orbitalEccentricity: String,
    val perigee: String,
    val apogee: String,
    val orbitalPeriod: String,
    val launchDate: String,
    val launchSite: String,
    val launchVehicle: String,
    val comments: String
)
