/*
 * Builds a patch of a sphere centred on latitude 0 and longitude 0 that covers phiSize of latitude
 * and thetaSize of longitude, as one triangle strip with positions, normals and texture
 * coordinates. The init block sets offset, repeatCount and vertexCount. buildSegmentData then
 * reads these to size its arrays, scale distances and sign the normals. isNormalCoordinateSystem
 * chooses between a layout with the pole on z and one with the pole on y and longitude 0 on +z.
 * Each stack row emits a vertex pair per slice and ends with two stitching vertices, and the
 * filled arrays are returned in an OpenGLSphereData.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.cos
import kotlin.math.sin

open class OpenGLSphereSegmentSingleton(
    stacks: Int,
    slices: Int,
    radius: Float,
    phiSize: Float, // Angular height
    thetaSize: Float, // Angular width
    isTextureOutside: Boolean,
    isNormalCoordinateSystem: Boolean,
    openGLLoader: OpenGLLoader
) : AbstractOpenGLSphere(stacks, slices, radius, isTextureOutside, isNormalCoordinateSystem, openGLLoader) {

    /**
     * Latitudes span -phiSize/2 at the first stack to +phiSize/2 at the last.
     */
    private val phiSize: Float
    /**
     * Longitudes span -thetaSize/2 at the first slice to +thetaSize/2 at the last.
     */
    private val thetaSize: Float

    init {
        this.phiSize = phiSize
        this.thetaSize = thetaSize
        this.offset = radius * alpha
        this.scale = this.scale
        // Every normal component is multiplied by repeatCount, so -1 negates all normals of a
        // patch whose texture faces inward.
        if (!isTextureOutside) {
            this.repeatCount = -1
        }
        // Two vertices per slice plus two stitching vertices per stack: stacks = 8, slices = 16
        // gives 34 * 8 = 272.
        this.vertexCount = (this.slices * 2 + 2) * this.stacks
    }

    /**
     * Builds the main vertex, normal, and texture coordinate data arrays for a sphere segment.
     *
     * @return An OpenGLSphereData object containing the generated data.
     */
    fun buildSegmentData(): OpenGLSphereData {
        // The loop writes three floats per vertex for positions and normals and two for texture
        // coordinates, matching the 6, 6 and 4 offset steps below.
        val vertexData = FloatArray(vertexCount * normalComponents) // position
        val normalCoordData = FloatArray(vertexCount * positionComponents) // normal
        val textureCoordData = FloatArray(vertexCount * texCoordComponents) // texture

        val sphereData = OpenGLSphereData(vertexData, normalCoordData, textureCoordData)

        var vertexOffset = 0
        var textureOffset = 0
        var normalOffset = 0

        // Generate vertices and texture coordinates
        for (i in 0 until stacks) {
            // Phi calculation based on the deviation from the equator (phiSize/2)
            val latAngle1 = phiSize * (i / stacks.toDouble() - 0.5)
            val latAngle2 = phiSize * ((i + 1) / stacks.toDouble() - 0.5)
            val sin1 = sin(latAngle1)
            val cos1 = cos(latAngle1)
            val sin2 = sin(latAngle2)
            val cos2 = cos(latAngle2)
            for (j in 0 until slices) {
                // Theta calculation based on the longitude range (thetaSize)
                val longAngle = thetaSize * (j / (slices - 1.0) - 0.5)
                val sinLong = sin(longAngle)
                val cosLong = cos(longAngle)

                // offset is radius * alpha from init; with scale at 1, every vertex lies at this
                // distance from the origin.
                val r0 = offset

                // Example at latitude 0, longitude 0: this branch gives position (offset, 0, 0),
                // while the plane branch gives (0, 0, offset).
                if (isNormalCoordinateSystem) {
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
                val s = (1 - j.toDouble() / (slices - 1.0f)).toFloat()
                val t1 = 1 - (i / stacks.toDouble())
                val t2 = 1 - ((i + 1) / stacks.toDouble())

                textureCoordData[textureOffset] = s
                textureCoordData[textureOffset + 1] = t1.toFloat()
                textureCoordData[textureOffset + 2] = s
                textureCoordData[textureOffset + 3] = t2.toFloat()

                vertexOffset += 6
                normalOffset += 6
                textureOffset += 4
            }

            // Handle degenerate triangles
            vertexData[vertexOffset + 0] = vertexData[vertexOffset - 3] // x
            vertexData[vertexOffset + 1] = vertexData[vertexOffset - 2] // y
            vertexData[vertexOffset + 2] = vertexData[vertexOffset - 1] // z
            // This copies the vertex from the *beginning* of the current stack row
            vertexData[vertexOffset + 3] = vertexData[vertexOffset - slices * 6 + 3] // x
            vertexData[vertexOffset + 4] = vertexData[vertexOffset - slices * 6 + 4] // y
            vertexData[vertexOffset + 5] = vertexData[vertexOffset - slices * 6 + 5] // z

            // Normals are copied from the same two slots, so the stitching vertices keep the
            // normals of the vertices they repeat.
            normalCoordData[normalOffset + 0] = normalCoordData[normalOffset - 3] // nx
            normalCoordData[normalOffset + 1] = normalCoordData[normalOffset - 2] // ny
            normalCoordData[normalOffset + 2] = normalCoordData[normalOffset - 1] // nz
            normalCoordData[normalOffset + 3] = normalCoordData[normalOffset - slices * 6 + 3] // nx
            normalCoordData[normalOffset + 4] = normalCoordData[normalOffset - slices * 6 + 4] // ny
            normalCoordData[normalOffset + 5] = normalCoordData[normalOffset - slices * 6 + 5] // nz

            // Texture pairs follow the same pattern, stepping four floats per slice pair instead
            // of six.
            textureCoordData[textureOffset + 0] = textureCoordData[textureOffset - 2] // u
            textureCoordData[textureOffset + 1] = textureCoordData[textureOffset - 1] // v
            textureCoordData[textureOffset + 2] = textureCoordData[textureOffset - slices * 4 + 2] // u
            textureCoordData[textureOffset + 3] = textureCoordData[textureOffset - slices * 4 + 3] // v

            // Stepping past the two stitching vertices keeps each row at slices * 2 + 2 vertices,
            // so the loop fills exactly vertexCount.
            vertexOffset += 6
            normalOffset += 6
            textureOffset += 4
        }
        return sphereData
    }
}
