/*
 * Holds rectangle edges as floats in projected coordinates, and the class enforces no edge
 * ordering.
 */
package com.sollazo.feature.events.presentation.components

internal data class ProjectedRect(
    val left: Float,
    val top: Float,
    val right: Float,
    val bottom: Float
)
