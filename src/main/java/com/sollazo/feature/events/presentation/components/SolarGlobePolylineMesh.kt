/*
 * Holds a line vertex buffer with its vertex count, color and pixel width.
 */
package com.sollazo.feature.events.presentation.components

import java.nio.FloatBuffer

private data class SolarGlobePolylineMesh(
    val vertexBuffer: FloatBuffer,
    val vertexCount: Int,
    val color: SolarGlobeColor,
    val widthPx: Float
)
