/*
 * Describes a rectangle by its left and top edges plus its width and height.
 */
package com.sollazo.feature.events.presentation.components

private data class SolarMapViewport(
    val left: Float,
    val top: Float,
    val width: Float,
    val height: Float
)
