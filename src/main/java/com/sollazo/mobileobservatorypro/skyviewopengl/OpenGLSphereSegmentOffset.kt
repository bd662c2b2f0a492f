/*
 * Generates a tapered patch of a sphere as one triangle strip: for every slice, each stack row
 * pairs a vertex at its lower and upper latitude, then appends two stitching vertices before the
 * next row. The constructor sets offset from radius and alpha and sets vertexCount, and
 * buildOffsetData reads both. Positions and texture coordinates go into fresh arrays that are
 * returned in an OpenGLSphereData; nothing is uploaded here.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.cos
import kotlin.math.sin

class OpenGLSphereSegmentOffset(
    stacks: Int,
    slices: Int,
    radius: Float,
    phiSize: Float,
    thetaSize: Float,
    private val taperFactor: Float = 0.7f,
    openGLLoader: OpenGLLoader
) : AbstractOpenGLSphere(stacks, slices, radius, false, true, openGLLoader) {

    /**
     * Latitude runs from 0 at the first stack to phiSize at the last, not centred as in the other
     * segment builder.
     */
    private val phiSize: Float // Angular height (tilt)
    private val thetaSize: Float // Angular width (rotation)

    init {
        this.phiSize = phiSize
        this.thetaSize = thetaSize
        this.offset = radius * alpha
        // Each stack writes two vertices per slice plus two stitching vertices, e.g. stacks = 10,
        // slices = 20 gives (40 + 2) * 10 = 420 vertices.
        this.vertexCount = (this.slices * 2 + 2) * this.stacks
    }

    /**
     * Builds the constant data: vertices and texture coordinates with a tapered width.
     */
    fun buildOffsetData(): OpenGLSphereData {
        // The loop writes three floats per vertex. The empty array fills the second
        // OpenGLSphereData slot, which buildSegmentData fills with normals.
        val vertexData = FloatArray(vertexCount * normalComponents)
        val indexData = FloatArray(0)
        val texCoordData = FloatArray(vertexCount * texCoordComponents)

        val sphereData = OpenGLSphereData(vertexData, indexData, texCoordData)

        var vertexOffset = 0
        var textureOffset = 0

        for (i in 0 until stacks) {
            // Calculate Phi angles based on the sphere stack
            val latAngle1 = phiSize * (i.toDouble() / stacks.toDouble())
            val latAngle2 = phiSize * ((i + 1).toDouble() / stacks.toDouble())

            val sin1 = sin(latAngle1); val cos1 = cos(latAngle1)
            val sin2 = sin(latAngle2); val cos2 = cos(latAngle2)

            // Calculate scale factor for tapering based on vertical position
            val scale1 = 1.0 - taperFactor * (i.toDouble() / stacks.toDouble())
            val scale2 = 1.0 - taperFactor * ((i + 1).toDouble() / stacks.toDouble())

            for (j in 0 until slices) {
                // Base angle across the THETA bounds
                val baseX1 = thetaSize * (j.toDouble() / (slices - 1) - 0.5)

                // Apply taper to the THETA angle (shrinks the width)
                val finalX1 = baseX1 * scale1
                val finalX3 = baseX1 * scale2

                val sinX1 = sin(finalX1); val cosX1 = cos(finalX1)
                val sinX3 = sin(finalX3); val cosX3 = cos(finalX3)

                // offset, set in init as radius * alpha, is the distance of every vertex from the
                // origin, since the three components below form a unit direction.
                val r = this.offset.toDouble()

                // --- Vertex 1 ---
                vertexData[vertexOffset]     = (r * cos1 * cosX1).toFloat()
                vertexData[vertexOffset + 1] = (r * cos1 * sinX1).toFloat()
                // Larger latitude moves the point toward negative z, so row i = 0 starts on the z
                // = 0 plane.
                vertexData[vertexOffset + 2] = (-r * sin1).toFloat()
                // --- Vertex 2 ---
                vertexData[vertexOffset + 3] = (r * cos2 * cosX3).toFloat()
                vertexData[vertexOffset + 4] = (r * cos2 * sinX3).toFloat()
                vertexData[vertexOffset + 5] = (-r * sin2).toFloat()

                vertexOffset += 6

                // --- Texture Coordinates ---
                texCoordData[textureOffset]     = (1 - (j.toDouble() / (slices - 1))).toFloat()
                // u runs from 1 at the first slice to 0 at the last, and v from 1 at stack 0 down
                // to 0 at the far edge.
                texCoordData[textureOffset + 1] = (1 - (i.toDouble() / stacks.toDouble())).toFloat()
                texCoordData[textureOffset + 2] = (1 - (j.toDouble() / (slices - 1))).toFloat()
                texCoordData[textureOffset + 3] = (1 - ((i + 1).toDouble() / stacks.toDouble())).toFloat()
                textureOffset += 4
            }

            // Handle degenerate triangles for triangle strip stitching
            vertexData[vertexOffset]     = vertexData[vertexOffset - 3]
            vertexData[vertexOffset + 1] = vertexData[vertexOffset - 2]
            vertexData[vertexOffset + 2] = vertexData[vertexOffset - 1]
            vertexData[vertexOffset + 3] = vertexData[vertexOffset - slices * 6 + 3]
            vertexData[vertexOffset + 4] = vertexData[vertexOffset - slices * 6 + 4]
            vertexData[vertexOffset + 5] = vertexData[vertexOffset - slices * 6 + 5]

            // Texture copies mirror the two vertex copies: the last (u, v) pair, then the pair
            // stored with the row's first upper vertex.
            texCoordData[textureOffset]     = texCoordData[textureOffset - 2]
            texCoordData[textureOffset + 1] = texCoordData[textureOffset - 1]
            texCoordData[textureOffset + 2] = texCoordData[textureOffset - slices * 4 + 2]
            texCoordData[textureOffset + 3] = texCoordData[textureOffset - slices * 4 + 3]

            vertexOffset += 6
            textureOffset += 4
        }
        return sphereData
    }
}
