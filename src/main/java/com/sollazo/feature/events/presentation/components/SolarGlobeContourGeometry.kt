/*
 * Bundles contour segments, umbra boundary paths and fill loops; each defaults to empty, so
 * SolarGlobeContourGeometry() is a valid empty value.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarGlobeContourGeometry(
    val segments: List<SolarGlobeContourGeoSegment> = emptyList(),
    val umbraBoundaryPaths: List<List<SolarGlobeGeoPoint>> = emptyList(),
    val umbraFillLoops: List<List<SolarGlobeGeoPoint>> = emptyList(),
)
