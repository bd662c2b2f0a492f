/*
 * Pairs a Julian day with whether the eclipse is visible then.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

internal data class EclipseTimingCandidate(
    val jd: Double,
    val isVisible: Boolean
)
