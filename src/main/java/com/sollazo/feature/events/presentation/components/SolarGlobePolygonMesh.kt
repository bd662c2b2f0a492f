/*
 * Keeps separate fill and outline vertex buffers, each with its own count, plus both colors and an
 * outline pixel width.
 */
package com.sollazo.feature.events.presentation.components

import java.nio.FloatBuffer

private data class SolarGlobePolygonMesh(
    val fillVertexBuffer: FloatBuffer,
    val fillVertexCount: Int,
    val outlineVertexBuffer: FloatBuffer,
    val outlineVertexCount: Int,
    val fillColor: SolarGlobeColor,
    val outlineColor: SolarGlobeColor,
    val outlineWidthPx: Float
)
