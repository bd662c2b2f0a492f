/*
 * Holds a start and end offset in hours, labelled by a source string.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class SolarShadowTimeRange(
    val startOffsetHours: Double,
    val endOffsetHours: Double,
    val source: String,
)
