/*
 * Holds a point in a plane as Double x and y coordinates.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobePlanarPoint(
    val x: Double,
    val y: Double,
)
