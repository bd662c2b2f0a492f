/*
 * Groups the track points sampled at one time, which is given in hours.
 */
package com.sollazo.feature.events.presentation.components

internal data class PreciseShadowSampleSet(
    val timeHours: Double,
    val points: List<PreciseShadowTrackPoint>
)
