/*
 * Writes single values into an interleaved vertex buffer in which each vertex's record of stride
 * floats is repeated consecutively repetitions times.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import java.nio.FloatBuffer

class FloatBufferHelper(val floatBuffer: FloatBuffer, val subDataSizes: IntArray, val repetitions: Int = 1) {
    val stride: Int = subDataSizes.sum()
    val vertexCount = floatBuffer.capacity() / stride

    fun fill(value: Float, index: Int, vertex: Int) {
        for (i in 0 until repetitions) {
            // For example, stride 5, repetitions 2, vertex 3 and index 1 write positions 31 and
            // 36.
            floatBuffer.put(i * stride + vertex * stride * repetitions + index, value)
        }
    }

    companion object
}
