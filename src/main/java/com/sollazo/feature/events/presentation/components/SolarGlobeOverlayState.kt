package com.sollazo.feature.events.presentation.components

/**
 * Overlay state for the globe: polylines, polygons and markers.
 */
data class SolarGlobeOverlayState(
    val polylines: List<SolarGlobePolylineOverlay> = emptyList(),
    val polygons: List<SolarGlobePolygonOverlay> = emptyList(),
    val markers: List<SolarGlobeMarkerOverlay> = emptyList(),
)
