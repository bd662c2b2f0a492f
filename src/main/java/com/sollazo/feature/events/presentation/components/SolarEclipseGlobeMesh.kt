/*
 * Bundles a globe mesh's vertex buffers and short index buffer with per-vertex shadow factors,
 * latitudes and longitudes, plus the vertex and index counts.
 */
package com.sollazo.feature.events.presentation.components

import java.nio.FloatBuffer
import java.nio.ShortBuffer

private data class SolarEclipseGlobeMesh(
    val positionBuffer: FloatBuffer,
    val normalBuffer: FloatBuffer,
    val textureBuffer: FloatBuffer,
    val shadowBuffer: FloatBuffer,
    val indexBuffer: ShortBuffer,
    val shadowFactors: FloatArray,
    val latitudes: DoubleArray,
    val longitudes: DoubleArray,
    val vertexCount: Int,
    val indexCount: Int
)
