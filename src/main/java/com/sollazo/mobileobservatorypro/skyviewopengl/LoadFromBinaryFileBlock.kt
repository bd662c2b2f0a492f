/*
 * Reads a raw resource of floats into a buffer, lets ConstellationBoundaryDataPolicy patch it by
 * key, and derives the vertex count from the stride. It then hands everything to executor from a
 * main-dispatcher coroutine. Failures, including running out of memory, are logged under the key
 * and nothing is enqueued.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import com.sollazo.mobileobservatorypro.tools.BinaryFloatLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import timber.log.Timber
import unnamed.ThemeOrOpenGLAction

internal suspend inline fun OpenGLLoader.loadFromBinaryFileBlock(
    context: Context,
    resourceId: Int,
    key: String,
    vertexStride: IntArray
) {
    try {
        val inputStream = context.resources.openRawResource(resourceId)
        // use closes the stream even when reading or patching throws.
        inputStream.use {
            val approximateSize =
                try {
                    // available() is only an estimate; if it throws, -1 is passed on as the size
                    // hint.
                    it.available()
                } catch (_: Exception) {
                    -1
                }

            warnIfLargeBinary(approximateSize, key, null)
            val floatBuffer = BinaryFloatLoader.wrapFloatBuffer(it, approximateSize)

            ConstellationBoundaryDataPolicy.patchBoundaryVertices(key, floatBuffer)

            // Each vertex spans the sum of the stride entries, so a limit of 600 floats with
            // stride [3, 3] gives 100 vertices. A stride summing to zero throws
            // ArithmeticException, which the Exception handler logs.
            val numVertices = floatBuffer.limit() / vertexStride.sum()

            scope.launch(Dispatchers.Main) {
                executor.enqueue(
                    ThemeOrOpenGLAction(
                        numVertices,
                        1,
                        this@loadFromBinaryFileBlock,
                        key,
                        floatBuffer,
                        vertexStride,
                    ),
                )
            }
        }
    } catch (e: OutOfMemoryError) {
        // OutOfMemoryError is not an Exception, so it needs its own catch to be logged here.
        Timber.tag("OpenGLLoader").e(e, "OutOfMemoryError loading binary file for $key")
    } catch (e: Exception) {
        Timber.tag("OpenGLLoader").e(e, "Error loading binary file for $key")
    }
}
