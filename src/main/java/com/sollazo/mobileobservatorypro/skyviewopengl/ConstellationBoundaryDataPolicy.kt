package com.sollazo.mobileobservatorypro.skyviewopengl

import java.nio.FloatBuffer

/**
 * Overwrites two vertices of the Serpens boundary line (which starts at vertex 21498)
 * with copies of other vertices of that line.
 */
internal object ConstellationBoundaryDataPolicy {
    @JvmStatic
    fun patchBoundaryVertices(assetName: String, vertices: FloatBuffer) {
        // Skip other assets and short buffers. 43868 floats is (21498 + 436) * 2, the end of the
        // Serpens line, so the last write at float 43867 always fits.
        if (assetName != "constellationboundaries" || vertices.limit() < MIN_FLOAT_COUNT) {
            return
        }

        // Float 43400 is vertex 21700 (Serpens index 202), and float 42996 is vertex 21498
        // (Serpens index 0). Both are read before any write.
        val detachedBoundaryStart = vertices.get(43400) to vertices.get(43401)
        val firstVertex = vertices.get(42996) to vertices.get(42997)

        vertices.putVertexPair(SHORT_BOUNDARY_END_INDEX, firstVertex)
        vertices.putVertexPair(LAST_VERTEX_INDEX, detachedBoundaryStart)
    }

    /** Writes [vertex] at [vertexIndex], counted from the first Serpens boundary vertex. */
    @JvmStatic
    fun FloatBuffer.putVertexPair(vertexIndex: Int, vertex: Pair<Float, Float>) {
        // For example, index 201 gives (21498 + 201) * 2 = float 43398.
        val floatIndex = (SERPENS_START_VERTEX + vertexIndex) * 2
        put(floatIndex, vertex.first)
        put(floatIndex + 1, vertex.second)
    }

    private const val SERPENS_START_VERTEX = 21498
    private const val SHORT_BOUNDARY_END_INDEX = 201
    private const val LAST_VERTEX_INDEX = 435
    private const val MIN_FLOAT_COUNT = 43868
}
