/*
 * Pairs a right ascension with a declination for a shadow centre.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class ShadowCenterCoordinates(
    val ra: Double,
    val dec: Double
)
