/*
 * Holds a point vertex buffer with its vertex count, color and pixel size.
 */
package com.sollazo.feature.events.presentation.components

import java.nio.FloatBuffer

private data class SolarGlobePointMesh(
    val vertexBuffer: FloatBuffer,
    val vertexCount: Int,
    val color: SolarGlobeColor,
    val sizePx: Float
)
