/*
 * Holds the magnitudes mag1, mag2 and dMag plus a separation in arcseconds.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.model

data class BinaryStarData(
    val mag1: Float,
    val mag2: Float,
    val dMag: Float,
    val separationArcSec: Float
)
