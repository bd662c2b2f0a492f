/*
 * Reads an InputStream to its end into a direct ByteBuffer that grows by reallocation. The buffer
 * is returned flipped, so positions 0 to limit hold exactly the bytes read, in the requested
 * order.
 */
package com.sollazo.mobileobservatorypro.tools

import java.io.InputStream
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.max

internal object DirectByteBufferLoader {
    fun InputStream.readIntoDirectBuffer(
        initialCapacity: Int,
        byteOrder: ByteOrder,
    ): ByteBuffer {
        var capacity = max(DEFAULT_BUFFER_SIZE, if (initialCapacity > 0) initialCapacity else 0)
        var buffer = ByteBuffer.allocateDirect(capacity)
        val chunk = ByteArray(DEFAULT_BUFFER_SIZE)

        while (true) {
            val read = read(chunk)
            if (read < 0) {
                break
            }
            if (buffer.remaining() < read) {
                // Doubles, or grows to exactly the needed size if one read needs more than double;
                // a full 64 KiB buffer followed by a 64 KiB read grows to 128 KiB.
                capacity = max(capacity * 2, buffer.position() + read)
                val expanded = ByteBuffer.allocateDirect(capacity).order(byteOrder)
                buffer.flip()
                expanded.put(buffer)
                buffer = expanded
            }
            buffer.put(chunk, 0, read)
        }

        buffer.flip()
        buffer.order(byteOrder)
        return buffer
    }

    private const val DEFAULT_BUFFER_SIZE = 64 * 1024
}
