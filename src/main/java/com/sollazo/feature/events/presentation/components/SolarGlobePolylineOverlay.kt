/*
 * Describes a line through ordered geo points, drawn with one color and one pixel width.
 */
package com.sollazo.feature.events.presentation.components

data class SolarGlobePolylineOverlay(
    val points: List<SolarGlobeGeoPoint>,
    val color: SolarGlobeColor,
    val widthPx: Float
)
