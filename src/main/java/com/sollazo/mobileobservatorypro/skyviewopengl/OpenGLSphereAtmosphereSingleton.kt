/*
 * Builds a partial sphere mesh once, in the constructor, and uploads it. For each stack it walks
 * the slices and emits one vertex on the stack's start ring and one on its end ring per slice,
 * then appends two padding vertices. Positions, normals and texture coordinates go into three
 * arrays with the same vertex order, which interleaveVertices merges before uploadVertices sends
 * them on. The shape depends on offset, scale and repeatCount, which are set at the top of init
 * before any vertex is written.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

open class OpenGLSphereAtmosphereSingleton(stacks: Int, slices: Int, radius: Float, isTextureOutside: Boolean, isNormalCoordinateSystem: Boolean, openGLLoader: OpenGLLoader) : AbstractOpenGLSphere(stacks, slices, radius, isTextureOutside, isNormalCoordinateSystem, openGLLoader) {
    init {
        // Every position is a unit direction times offset, so alpha scales the mesh radius.
        offset = alpha * radius
        scale = scale
        if (!isTextureOutside) {
            // Normals are the unit direction times repeatCount, so -1 reverses them when the
            // texture isn't on the outside.
            repeatCount = -1
        }
        // Example: slices = 4 and stacks = 3 give (8 + 2) * 3 = 30 vertices, that is, two per
        // slice plus two padding vertices per stack.
        vertexCount = ((slices * 2) + 2) * stacks
        val verticesData = FloatArray(positionComponents * vertexCount)
        val normalData = FloatArray(normalComponents * vertexCount)
        val texCoordData = FloatArray(texCoordComponents * vertexCount)
        // vertexIndex is shared by positions and normals and advances 6 floats (two xyz vertices)
        // per slice; texCoordIndex advances 4 (two uv pairs).
        var vertexIndex = 0
        var texCoordIndex = 0
        var stackIndex = 0.0
        while (stackIndex < stacks) {
            val nextStackIndex = stackIndex + 1.0
            // The ring angle runs from 0.1 at stack 0 down to about -1.5708 at the last end ring,
            // where cos is 0 and the ring shrinks to a point. Example: stacks = 2 gives 0.1, about
            // -0.735 and about -1.5708.
            val startAngle = -(stackIndex / stacks * 1.6707963943481445 - 0.10000000149011612)
            val endAngle= -((nextStackIndex / stacks) * 1.6707963943481445 - 0.10000000149011612)
            val cosStart = kotlin.math.cos(startAngle)
            val sinStart = kotlin.math.sin(startAngle)
            val cosEnd = kotlin.math.cos(endAngle)
            val sinEnd = kotlin.math.sin(endAngle)
            var sliceIndex = 0.0
            // Each pass emits a start-ring and an end-ring vertex on one meridian. With slices = 5
            // the meridians sit at 0, π/2, π, 3π/2 and 2π, and u takes 1, 0.75, 0.5, 0.25 and 0.
            while (sliceIndex < slices) {
                // slices must be at least 2, or this divides 0 by 0. The last slice reaches
                // 2π, on the same meridian as slice 0.
                val sliceAngle = sliceIndex / (slices - 1.0) * 6.283185307179586

                val cosSlice = kotlin.math.cos(sliceAngle)
                val sinSlice = kotlin.math.sin(sliceAngle)
                // With isNormalCoordinateSystem the third axis points up; otherwise the second axis
                // does.
                if (isNormalCoordinateSystem) {
                    // Here the up component is the negated sine times scale, so positive ring
                    // angles land on the negative side of the third axis, and scale stretches only
                    // that axis.
                    val xStart = cosStart * cosSlice
                    val yStart = cosStart * sinSlice
                    val xEnd = cosSlice * cosEnd
                    val yEnd = cosEnd * sinSlice
                    verticesData[vertexIndex] = (offset * xStart).toFloat()
                    verticesData[vertexIndex + 1] = (offset * yStart).toFloat()
                    verticesData[vertexIndex + 2] = (-offset * sinStart * scale).toFloat()
                    verticesData[vertexIndex + 3] = (offset * xEnd).toFloat()
                    verticesData[vertexIndex + 4] = (offset * yEnd).toFloat()
                    verticesData[vertexIndex + 5] = (-offset * sinEnd * scale).toFloat()
                    // The normals carry the same scale factor on the up axis as the positions.
                    normalData[vertexIndex] = (repeatCount * xStart).toFloat()
                    normalData[vertexIndex + 1] = (repeatCount * yStart).toFloat()
                    normalData[vertexIndex + 2] = (-repeatCount * sinStart * scale).toFloat()
                    normalData[vertexIndex + 3] = (repeatCount * xEnd).toFloat()
                    normalData[vertexIndex + 4] = (repeatCount * yEnd).toFloat()
                    normalData[vertexIndex + 5] = (-repeatCount * sinEnd * scale).toFloat()
                }
                else {
                    // Here the up component is the positive sine times scale, and the horizontal
                    // pair is ordered (sin slice, cos slice), so slice 0 lies on the third axis.
                    verticesData[vertexIndex] = (offset * (cosStart * sinSlice)).toFloat()
                    verticesData[vertexIndex + 1] = (sinStart * scale * offset).toFloat()
                    verticesData[vertexIndex + 2] = (offset * cosStart * cosSlice).toFloat()
                    verticesData[vertexIndex + 3] = (cosEnd * sinSlice * offset).toFloat()
                    verticesData[vertexIndex + 4] = (sinEnd * scale * offset).toFloat()
                    verticesData[vertexIndex + 5] = (offset * cosEnd * cosSlice).toFloat()
                    normalData[vertexIndex] = (repeatCount * (cosStart * sinSlice)).toFloat()
                    normalData[vertexIndex + 1] = (repeatCount * sinStart).toFloat()
                    normalData[vertexIndex + 2] = (repeatCount * cosStart * cosSlice).toFloat()
                    normalData[vertexIndex + 3] = (repeatCount * cosEnd * sinSlice).toFloat()
                    normalData[vertexIndex + 4] = (repeatCount * sinEnd).toFloat()
                    normalData[vertexIndex + 5] = (repeatCount * cosEnd * cosSlice).toFloat()
                }
                // u runs from 1 at the first slice to 0 at the last; v drops from 1 by
                // 1/stacks per stack.
                texCoordData[texCoordIndex] = (1.0 - sliceIndex / (slices - 1.0f)).toFloat()
                texCoordData[texCoordIndex + 1] = (1.0 - (stackIndex + 0.0) / stacks).toFloat()
                texCoordData[texCoordIndex + 2] = (1.0 - sliceIndex / (slices - 1.0f)).toFloat()
                texCoordData[texCoordIndex + 3] = (1.0 - nextStackIndex / stacks).toFloat()
                vertexIndex += 6
                texCoordIndex += 4
                sliceIndex++
            }
            // These two padding vertices repeat the stack's last vertex and the second vertex of
            // its first slice. Offsets of 6 * slices reach back to the stack's start.
            verticesData[vertexIndex] = verticesData[vertexIndex - 3]
            verticesData[vertexIndex + 1] = verticesData[vertexIndex - 2]
            verticesData[vertexIndex + 2] = verticesData[vertexIndex - 1]
            verticesData[vertexIndex + 3] = verticesData[vertexIndex + 3 - (slices * 6)]
            verticesData[vertexIndex + 4] = verticesData[vertexIndex + 4 - (slices * 6)]
            verticesData[vertexIndex + 5] = verticesData[vertexIndex + 5 - (slices * 6)]
            normalData[vertexIndex] = normalData[vertexIndex - 3]
            normalData[vertexIndex + 1] = normalData[vertexIndex - 2]
            normalData[vertexIndex + 2] = normalData[vertexIndex - 1]
            normalData[vertexIndex + 3] = normalData[vertexIndex + 3 - (slices * 6)]
            normalData[vertexIndex + 4] = normalData[vertexIndex + 4 - (slices * 6)]
            normalData[vertexIndex + 5] = normalData[vertexIndex + 5 - (slices * 6)]
            texCoordData[texCoordIndex] = texCoordData[texCoordIndex - 2]
            texCoordData[texCoordIndex + 1] = texCoordData[texCoordIndex - 1]
            texCoordData[texCoordIndex + 2] = texCoordData[(texCoordIndex + 2) - (slices * 4)]
            texCoordData[texCoordIndex + 3] = texCoordData[(texCoordIndex + 3) - (slices * 4)]
            // Stepping past the padding keeps each stack at exactly 2 * slices + 2 vertices, which
            // matches vertexCount.
            vertexIndex += 6
            texCoordIndex += 4
            stackIndex = nextStackIndex
        }
        // All three arrays must share the vertex order built above, since they are walked together
        // for vertexCount vertices.
        val interleavedData = interleaveVertices(vertexCount, verticesData, normalData, texCoordData)
        uploadVertices(interleavedData)
    }
}
