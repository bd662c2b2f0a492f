/*
 * Pairs a contour level stored as a Double with its integer label percent.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobeContourLevel(
    val levelFraction: Double,
    val labelPercent: Int,
)
