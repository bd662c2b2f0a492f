/*
 * Holds an azimuth and altitude in degrees, plus the horizon altitude there.
 */
package com.sollazo.mobileobservatorypro.data.service

data class LocalHorizonBlockingContext(
    val azimuthDeg: Double,
    val altitudeDeg: Double,
    val horizonAltitudeDeg: Double
)
