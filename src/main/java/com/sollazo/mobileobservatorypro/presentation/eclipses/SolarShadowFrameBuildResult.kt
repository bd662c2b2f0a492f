/*
 * Carries what SolarShadowFrameBuilder.build returns: the frame, its UT Julian day, and the total,
 * Sun and Moon timings in milliseconds.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.SolarEclipseShadowFrame

internal data class SolarShadowFrameBuildResult(
    val frame: SolarEclipseShadowFrame,
    val utJd: Double,
    val totalDurationMs: Double,
    val sunDurationMs: Double,
    val moonDurationMs: Double,
)
