/*
 * One contour polyline: its points, labeled with the integer levelPercent it traces.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeContourGeoSegment(
    val levelPercent: Int,
    val points: List<SolarGlobeGeoPoint>,
)
