/*
 * Value holder for one satellite's catalog details; every field, numeric ones such as inclination
 * or period included, is a preformatted string shown as-is.
 */
package com.sollazo.designsystem.component

data class ArtificialSatelliteProperties(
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
