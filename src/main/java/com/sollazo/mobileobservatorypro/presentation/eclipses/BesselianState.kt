package com.sollazo.mobileobservatorypro.presentation.eclipses

/**
 * Besselian elements for a single time slice.
 */
data class BesselianState(
    val t: Double,
    val x: Double,
    val y: Double,
    val dDegrees: Double,
    val muDegrees: Double,
    val l1: Double,
    val l2: Double,
    val xPrime: Double,
    val yPrime: Double
)
