/*
 * One body's already formatted display strings, as built by buildPropertyRows. A "-" marks a
 * missing or non-positive number.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.domain.model

data class SolarSystemPhysicalPropertyRow(
    val body: SolarSystemPhysicalBody,
    val diameter: String,
    val mass: String,
    val surfaceGravity: String,
    val density: String,
    val rotationDayLength: String,
    val orbitalPeriod: String,
    val meanDistance: String,
    val moons: String,
)
