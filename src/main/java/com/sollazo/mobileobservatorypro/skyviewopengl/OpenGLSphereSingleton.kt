/*
 * Builds a full sphere as one triangle strip and hands it to uploadVertices, all within the
 * constructor, so creating the object is enough to produce its data. Each stack row walks latitude
 * from -PI/2 to +PI/2 and longitude over a full turn. For every slice it emits a vertex pair with
 * position, normal and texture coordinates, then adds two stitching vertices before the next row.
 * The three separate arrays are combined by interleaveVertices before upload. offset and
 * repeatCount are set first because every position and normal reads them.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

open class OpenGLSphereSingleton(
    stacks: Int,
    slices: Int,
    radius: Float,
    isTextureOutside: Boolean,
    isNormalCoordinateSystem: Boolean,
    openGLLoader: OpenGLLoader
) : AbstractOpenGLSphere(stacks, slices, radius, isTextureOutside, isNormalCoordinateSystem, openGLLoader) {

    init {
        // Every position is offset times a direction, so this must be set before the loops.
        offset = radius * alpha
        // repeatCount multiplies every normal component; -1 negates them all when the texture is
        // meant to be seen from inside.
        if (!isTextureOutside) {
            repeatCount = -1
        }

        // --- Vertex and Normal Data Generation ---

        // Use double precision for calculation inside the loop
        val sliceCount = this.slices
        val stackCount = this.stacks

        // Count: (slices * 2 + 2) * stacks vertices
        vertexCount = (sliceCount * 2 + 2) * stackCount

        // The loops write three floats per vertex for positions and normals and two for texture
        // coordinates, as the 6, 6 and 4 offset steps show.
        val vertexData = FloatArray(vertexCount * normalComponents)
        val normalCoordData = FloatArray(vertexCount * positionComponents)
        val textureCoordData = FloatArray(vertexCount * texCoordComponents)

        var vertexOffset = 0
        var textureOffset = 0
        var normalOffset = 0

        val sliceSpan = 2.0 * PI
        val stackSpan = PI

        for (i in 0 until stackCount) {
            // Latitude calculation: from -PI/2 (bottom) to +PI/2 (top)
            val iRatio = i.toDouble() / stackCount
            // With stackCount = 4, row 0 spans -PI/2 to -PI/4. Since sin(-PI/2) = -1, in the Z-up
            // layout the first row starts at z = +offset * scale and the last row ends at z =
            // -offset * scale.
            val latAngle1 = stackSpan * (iRatio - 0.5)

            val i1Ratio = (i + 1).toDouble() / stackCount
            val latAngle2 = stackSpan * (i1Ratio - 0.5)

            val sin1 = sin(latAngle1)
            val cos1 = cos(latAngle1)
            val sin2 = sin(latAngle2)
            val cos2 = cos(latAngle2)

            for (j in 0 until sliceCount) {
                // Longitude calculation: from 0 to 2*PI
                val longAngle = sliceSpan * j / (sliceCount - 1.0)

                val sinLong = sin(longAngle)
                val cosLong = cos(longAngle)

                // --- Normal Calculation ---
                val r0 = offset

                // Example at latitude 0, longitude 0: this branch gives position (offset, 0, 0),
                // while the plane branch gives (0, 0, offset).
                if (this.isNormalCoordinateSystem) {
                    // Normal coordinates (Z-up, like spherical rotation) (normal display)
                    val x1Norm = cos1 * cosLong
                    val y1Norm = cos1 * sinLong
                    val x2Norm = cos2 * cosLong
                    val y2Norm = cos2 * sinLong

                    // --- Vertices ---
                    vertexData[vertexOffset] = (r0 * x1Norm).toFloat()
                    vertexData[vertexOffset + 1] = (r0 * y1Norm).toFloat()
                    vertexData[vertexOffset + 2] = (-r0 * sin1 * scale).toFloat() // Z-up, standard orientation

                    vertexData[vertexOffset + 3] = (r0 * x2Norm).toFloat()
                    vertexData[vertexOffset + 4] = (r0 * y2Norm).toFloat()
                    vertexData[vertexOffset + 5] = (-r0 * sin2 * scale).toFloat() // Z-plane adjusted

                    // --- Normals ---
                    normalCoordData[normalOffset] = (repeatCount * x1Norm).toFloat()
                    normalCoordData[normalOffset + 1] = (repeatCount * y1Norm).toFloat()
                    normalCoordData[normalOffset + 2] = (-repeatCount * sin1 * scale).toFloat()

                    normalCoordData[normalOffset + 3] = (repeatCount * x2Norm).toFloat()
                    normalCoordData[normalOffset + 4] = (repeatCount * y2Norm).toFloat()
                    normalCoordData[normalOffset + 5] = (-repeatCount * sin2 * scale).toFloat()
                } else {
                    // "Plane" coordinates (Y-up, like equatorial rotation) (plane display)
                    val x1Plane = sinLong * cos1
                    val y1Plane = sin1 * scale
                    val x2Plane = sinLong * cos2
                    val y2Plane = sin2 * scale

                    // --- Vertices ---
                    vertexData[vertexOffset] = (r0 * x1Plane).toFloat()
                    vertexData[vertexOffset + 1] = (r0 * y1Plane).toFloat()
                    vertexData[vertexOffset + 2] = (r0 * cos1 * cosLong).toFloat()

                    vertexData[vertexOffset + 3] = (r0 * x2Plane).toFloat()
                    vertexData[vertexOffset + 4] = (r0 * y2Plane).toFloat()
                    vertexData[vertexOffset + 5] = (r0 * cos2 * cosLong).toFloat()

                    // --- Normals ---
                    normalCoordData[normalOffset] = (repeatCount * x1Plane).toFloat()
                    normalCoordData[normalOffset + 1] = (repeatCount * sin1).toFloat()
                    normalCoordData[normalOffset + 2] = (repeatCount * cos1 * cosLong).toFloat()

                    normalCoordData[normalOffset + 3] = (repeatCount * cos2 * sinLong).toFloat()
                    normalCoordData[normalOffset + 4] = (repeatCount * sin2).toFloat()
                    normalCoordData[normalOffset + 5] = (repeatCount * cos2 * cosLong).toFloat()
                }

                // --- Texture Coordinates ---
                val s = (1 - j.toDouble() / (sliceCount - 1.0f)).toFloat()

                // t1 (at latitude i)
                val t1NormBase = 1.0 - iRatio
                textureCoordData[textureOffset] = s
                textureCoordData[textureOffset + 1] = t1NormBase.toFloat()

                // t2 (at latitude i + 1)
                val t2NormBase = 1.0 - i1Ratio
                textureCoordData[textureOffset + 2] = s
                textureCoordData[textureOffset + 3] = t2NormBase.toFloat()

                vertexOffset += 6
                normalOffset += 6
                textureOffset += 4
            }

            // Duplicate the last vertex and the row's first vertex for a degenerate strip

            // Vertex: Duplicate the last vertex data (position & normal)
            vertexData[vertexOffset + 0] = vertexData[vertexOffset - 3] // x
            vertexData[vertexOffset + 1] = vertexData[vertexOffset - 2] // y
            vertexData[vertexOffset + 2] = vertexData[vertexOffset - 1] // z
            // This second copy is the row's first upper vertex (latitude i + 1, j = 0). It sits
            // where the next row's first vertex will, so the join between rows uses only zero-area
            // triangles.
            vertexData[vertexOffset + 3] = vertexData[vertexOffset - sliceCount * 6 + 3] // x
            vertexData[vertexOffset + 4] = vertexData[vertexOffset - sliceCount * 6 + 4] // y
            vertexData[vertexOffset + 5] = vertexData[vertexOffset - sliceCount * 6 + 5] // z

            // Normals are copied from the same two slots, so the stitching vertices keep the
            // normals of the vertices they repeat.
            normalCoordData[normalOffset + 0] = normalCoordData[normalOffset - 3] // nx
            normalCoordData[normalOffset + 1] = normalCoordData[normalOffset - 2] // ny
            normalCoordData[normalOffset + 2] = normalCoordData[normalOffset - 1] // nz
            normalCoordData[normalOffset + 3] = normalCoordData[normalOffset - sliceCount * 6 + 3] // nx
            normalCoordData[normalOffset + 4] = normalCoordData[normalOffset - sliceCount * 6 + 4] // ny
            normalCoordData[normalOffset + 5] = normalCoordData[normalOffset - sliceCount * 6 + 5] // nz

            // Texture Coordinate: Duplicate the last texture coord data (u, v)
            textureCoordData[textureOffset + 0] = textureCoordData[textureOffset - 2] // u
            textureCoordData[textureOffset + 1] = textureCoordData[textureOffset - 1] // v
            // The second pair is the (u, v) of the row's first upper vertex, matching the position
            // copy above.
            textureCoordData[textureOffset + 2] = textureCoordData[textureOffset - sliceCount * 4 + 2] // u
            textureCoordData[textureOffset + 3] = textureCoordData[textureOffset - sliceCount * 4 + 3] // v

            // Stepping past the two stitching vertices keeps each row at sliceCount * 2 + 2
            // vertices, so the loops fill exactly vertexCount.
            vertexOffset += 6
            normalOffset += 6
            textureOffset += 4
        }

        // Combine position, normal and texture data and upload them
        val finalVertexData = interleaveVertices(vertexCount,
                                               vertexData,
            normalCoordData,
            textureCoordData)

        // Runs at the end of init, after offset, repeatCount and vertexCount are set, and passes
        // the single array that interleaveVertices built from the three arrays.
        uploadVertices(finalVertexData)
    }
}
