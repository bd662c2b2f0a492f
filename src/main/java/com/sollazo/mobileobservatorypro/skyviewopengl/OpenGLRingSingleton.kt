/*
 * Builds a flat ring mesh once, during construction. It is a strip of alternating inner and outer
 * vertices in the z = 0 plane, uploaded to the loader as "ring". Every vertex has a +z normal;
 * inner vertices get texture coordinate (0,0) and outer ones (1,1). After the loop, two extra
 * vertices repeat the last and first outer positions to close the strip. The radii fix the ring's
 * size, and the class keeps no geometry of its own after upload.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.sin

open class OpenGLRingSingleton(
    slices: Int,
    private val innerRadius: Float,
    private val outerRadius: Float,
    openGLLoader: OpenGLLoader
) : AbstractOpenGLSphere(0, slices, 0f, true, true, openGLLoader) {

    init {
        offset = radius * alpha

        // Two vertices per slice plus the two closing ones; 4 slices give 10.
        vertexCount = this.slices * 2 + 2
        val vertexData = FloatArray(vertexCount * positionComponents)
        val normalData = FloatArray(vertexCount * normalComponents)
        val textureData = FloatArray(vertexCount * texCoordComponents)
        var vi = 0 // vertexData index
        var ni = 0 // normalData index
        var ti = 0 // textureData index

        for (i in 0 until this.slices) {
            // Dividing by slices − 1 puts the last slice at 2π, on top of the first. With 5 slices
            // the angles are 0, π/2, π, 3π/2 and 2π.
            val longAngle = 2.0 * PI * (i.toDouble() / (this.slices - 1).toDouble())
            val xUnit = cos(longAngle)
            val yUnit = sin(longAngle)

            // Inner vertex
            vertexData[vi + 0] = (innerRadius * yUnit).toFloat()
            vertexData[vi + 1] = (innerRadius * xUnit).toFloat()
            vertexData[vi + 2] = 0f

            // Outer vertex
            vertexData[vi + 3] = (outerRadius * yUnit).toFloat()
            vertexData[vi + 4] = (outerRadius * xUnit).toFloat()
            vertexData[vi + 5] = 0f

            vi += positionComponents * 2

            // Normals
            normalData[ni + 0] = 0f; normalData[ni + 1] = 0f; normalData[ni + 2] = 1f
            normalData[ni + 3] = 0f; normalData[ni + 4] = 0f; normalData[ni + 5] = 1f
            ni += normalComponents * 2

            // TexCoords
            textureData[ti + 0] = 0f; textureData[ti + 1] = 0f
            textureData[ti + 2] = 1f; textureData[ti + 3] = 1f
            ti += texCoordComponents * 2
        }

        // Append the last vertex and the first outer vertex to close the strip
        vertexData[vi + 0] = vertexData[vi - 3]
        vertexData[vi + 1] = vertexData[vi - 2]
        vertexData[vi + 2] = vertexData[vi - 1]
        vertexData[vi + 3] = vertexData[vi - this.slices * 6 + 3]
        vertexData[vi + 4] = vertexData[vi - this.slices * 6 + 4]
        vertexData[vi + 5] = vertexData[vi - this.slices * 6 + 5]

        normalData[vi + 0] = normalData[vi - 3]
        normalData[vi + 1] = normalData[vi - 2]
        normalData[vi + 2] = normalData[vi - 1]
        normalData[vi + 3] = normalData[vi - this.slices * 6 + 3]
        normalData[vi + 4] = normalData[vi - this.slices * 6 + 4]
        normalData[vi + 5] = normalData[vi - this.slices * 6 + 5]

        textureData[ti + 0] = textureData[ti - 2]
        textureData[ti + 1] = textureData[ti - 1]
        textureData[ti + 2] = textureData[ti - this.slices * 4 + 2]
        textureData[ti + 3] = textureData[ti - this.slices * 4 + 3]

        // The rings' shape, drawn by OpenGLSaturnNew
        openGLLoader.loadToVAO("ring", interleaveVertices(vertexCount, vertexData, normalData, textureData), vertexCount,
            intArrayOf(positionComponents, normalComponents, texCoordComponents))
    }
}
