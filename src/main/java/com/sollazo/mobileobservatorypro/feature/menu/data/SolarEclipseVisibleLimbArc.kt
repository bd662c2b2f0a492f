/*
 * Holds a start angle and sweep, both in degrees.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

internal data class SolarEclipseVisibleLimbArc(
    val startAngleDegrees: Float,
    val sweepAngleDegrees: Float
)
