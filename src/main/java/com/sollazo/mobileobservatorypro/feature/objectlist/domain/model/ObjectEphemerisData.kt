/*
 * A snapshot of one object's rise, transit and set events, magnitude and horizon state, with
 * optional position and physical quantities.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent

data class ObjectEphemerisData(
    val rise: RiseSetEvent,
    val transit: RiseSetEvent,
    val set: RiseSetEvent,
    val magnitude: Double,
    val isAboveHorizon: Boolean,
    val azimuth: Double = -9999999.0,
    val altitude: Double = -9999999.0,
    val hourAngle: Double = -9999999.0,
    val ra: Double = -9999999.0,
    val declination: Double = -9999999.0,
    val constellation: String? = null,
    val elongation: Double = -9999999.0,
    val illuminatedFraction: Double = -9999999.0,
    val angularDiameter: Double = -9999999.0,
    val distance: Double = -9999999.0,
    val solarDistance: Double = -9999999.0
)
