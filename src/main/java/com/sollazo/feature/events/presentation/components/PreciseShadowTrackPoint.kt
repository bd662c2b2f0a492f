/*
 * Holds one sampled track point with its time in hours; kind defaults to null when not given.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseShadowTrackPoint(
    val timeHours: Double,
    val q: Double,
    val latitude: Double,
    val longitude: Double,
    val zeta: Double,
    val kind: SolarCenterKind? = null
)
