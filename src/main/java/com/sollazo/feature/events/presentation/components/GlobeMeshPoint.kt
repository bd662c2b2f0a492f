/*
 * Pairs a projected globe point with texture coordinates and separate day and night colors.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeMeshPoint(
    val projected: GlobeProjectedPoint,
    val texX: Float,
    val texY: Float,
    val dayColor: Int,
    val nightColor: Int
)
