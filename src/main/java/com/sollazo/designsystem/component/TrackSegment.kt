/*
 * Pairs an AzAltPoint with the sun altitude, in degrees, at that point.
 */
package com.sollazo.designsystem.component

data class TrackSegment(
    val point: AzAltPoint,
    val sunAltitudeDeg: Double,
)
