/*
 * Holds the computed contour geometry with flags for computing, completion of the first load, and
 * waiting for shadow frames.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobeContourGeometryState(
    val geometry: SolarGlobeContourGeometry = SolarGlobeContourGeometry(),
    val isComputing: Boolean = false,
    val hasCompletedInitialLoad: Boolean = false,
    val isAwaitingShadowFrames: Boolean = false,
)
