/*
 * Places a marker with a given color and pixel size at a geographic point.
 */
package com.sollazo.feature.events.presentation.components

data class SolarGlobeMarkerOverlay(
    val point: SolarGlobeGeoPoint,
    val color: SolarGlobeColor,
    val sizePx: Float,
)
