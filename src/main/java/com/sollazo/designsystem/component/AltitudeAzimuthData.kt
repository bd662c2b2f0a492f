/*
 * Holds current, sun and optional moon sky positions, formatted readouts, track segments and hour
 * marks for one chart.
 */
package com.sollazo.designsystem.component

data class AltitudeAzimuthData(
    val currentAzAlt: AzAltPoint,
    val currentAltitudeFormatted: String,
    val currentAzimuthFormatted: String,
    val sunAzAlt: AzAltPoint,
    val moonAzAlt: AzAltPoint?,
    val trackPoints: List<TrackSegment>,
    val hourMarks: List<HourMark>,
    val is24Hour: Boolean
)
