/*
 * Optional orbit figures, each null when absent: inclination in radians, distances in kilometres,
 * velocity in kilometres per hour.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.domain.model

data class SatelliteOrbitSnapshot(
    val inclinationRadians: Double? = null,
    val eccentricity: Double? = null,
    val semimajorAxisKm: Double? = null,
    val perigeeKm: Double? = null,
    val apogeeKm: Double? = null,
    val currentAltitudeKm: Double? = null,
    val currentVelocityKmH: Double? = null,
)
