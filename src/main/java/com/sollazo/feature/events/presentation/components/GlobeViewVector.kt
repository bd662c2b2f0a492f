/*
 * Immutable three-component vector of doubles named x, y and z.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeViewVector(
    val x: Double,
    val y: Double,
    val z: Double
)
