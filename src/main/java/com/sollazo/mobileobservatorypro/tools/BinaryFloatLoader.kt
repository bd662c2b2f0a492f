/*
 * Loads little-endian 32-bit floats from a file or a stream and drops any trailing bytes that
 * cannot form a whole float. A file is memory-mapped, while a stream is read into a direct buffer.
 * readFloatArray then copies the stream-backed floats into a heap array.
 */
package com.sollazo.mobileobservatorypro.tools

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.nio.ByteOrder
import java.nio.FloatBuffer
import java.nio.channels.FileChannel

object BinaryFloatLoader {
    fun readFloatArray(inputStream: InputStream, estimatedByteSize: Int): FloatArray {
        val buffer = wrapFloatBuffer(inputStream, estimatedByteSize)
        // remaining counts whole floats only. For example, a 10-byte stream is trimmed to 8 bytes
        // and yields 2 floats.
        val floatArray = FloatArray(buffer.remaining())
        buffer.get(floatArray)
        // The bulk get advances the position, so it is moved back to 0.
        buffer.position(0)
        return floatArray
    }

    fun mapFloatBuffer(file: File): FloatBuffer {
        val byteOrder = ByteOrder.LITTLE_ENDIAN
        // The byte order is set before asFloatBuffer, because the float view takes the order from
        // its byte buffer. The mapping stays valid after use closes the channel.
        val byteBuffer = FileInputStream(file).channel.use { channel ->
            channel
                .map(FileChannel.MapMode.READ_ONLY, 0, channel.size())
                .apply { order(byteOrder) }
        }
        // Trims the limit to a multiple of 4. For example, a limit of 10 becomes 10 - 2 = 8.
        byteBuffer.limit(byteBuffer.limit() - byteBuffer.limit() % 4)
        val floatBuffer = byteBuffer.asFloatBuffer()
        floatBuffer.position(0)
        return floatBuffer
    }

    fun wrapFloatBuffer(inputStream: InputStream, estimatedByteSize: Int): FloatBuffer {
        // estimatedByteSize is only the initial capacity passed to readIntoDirectBuffer.
        val byteBuffer = with(DirectByteBufferLoader) {
            inputStream.readIntoDirectBuffer(
                initialCapacity = estimatedByteSize,
                byteOrder = ByteOrder.LITTLE_ENDIAN,
            )
        }

        byteBuffer.limit(byteBuffer.limit() - byteBuffer.limit() % 4)
        val floatBuffer = byteBuffer.asFloatBuffer()
        floatBuffer.position(0)
        return floatBuffer
    }
}
