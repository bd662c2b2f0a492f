package com.sollazo.mobileobservatorypro.feature.apparentdiameters.domain.model

/**
 * Apparent diameter and magnitude calculated for a solar system object
 * shown in the Apparent Diameters screen.
 *
 * @property distance Distance of the object, or null when not set.
 */
data class ApparentDiameterInfo(
    val objectId: Int,
    val apparentDiameterArcsec: Double,
    val physicalDiameterKm: Double?,
    val magnitude: Float,
    val distance: Double?,
)
