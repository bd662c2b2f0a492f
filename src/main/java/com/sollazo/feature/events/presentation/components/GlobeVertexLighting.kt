/*
 * Holds two int colors for one vertex, one for day and one for night.
 */
package com.sollazo.feature.events.presentation.components

internal data class GlobeVertexLighting(
    val dayColor: Int,
    val nightColor: Int
)
