/*
 * Describes a polygon by outline points and a center point, with fill and outline colors and an
 * outline pixel width.
 */
package com.sollazo.feature.events.presentation.components

data class SolarGlobePolygonOverlay(
    val outline: List<SolarGlobeGeoPoint>,
    val center: SolarGlobeGeoPoint,
    val fillColor: SolarGlobeColor,
    val outlineColor: SolarGlobeColor,
    val outlineWidthPx: Float
)
