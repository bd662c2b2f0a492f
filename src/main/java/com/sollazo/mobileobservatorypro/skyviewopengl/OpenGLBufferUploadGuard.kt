/*
 * Drains the GL error queue around buffer uploads. clearPendingGlErrors logs and discards errors
 * left by earlier work, so they are not blamed on the upload. checkBufferUploadError reads the
 * errors raised after glBufferData, throws OpenGLBufferUploadException on out-of-memory and logs
 * anything else.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLES20
import timber.log.Timber

object OpenGLBufferUploadGuard {
    fun clearPendingGlErrors(operationName: String, debugLogPrefix: String) {
        var error = GLES20.glGetError()
        var clearedCount = 0
        // At most 16 errors are read, so a context that keeps reporting errors cannot loop
        // forever.
        while (error != GLES20.GL_NO_ERROR && clearedCount < 16) {
            Timber.tag(debugLogPrefix)
            Timber.w(
                "Cleared pending GL error 0x%s before %s",
                Integer.toHexString(error),
                operationName,
            )
            clearedCount++
            error = GLES20.glGetError()
        }
    }

    fun checkBufferUploadError(
        sizeInBytes: Int,
        operationName: String,
        debugLogPrefix: String,
    ) {
        var error = GLES20.glGetError()
        var firstError = 0
        var sawOutOfMemory = false
        var count = 0

        // Out-of-memory anywhere among the first 16 errors throws. Otherwise only the first error
        // is logged. Sizes in the message are whole KiB, so 1536 bytes shows as 1.
        while (error != GLES20.GL_NO_ERROR && count < 16) {
            if (firstError == 0) {
                firstError = error
            }
            if (error == GLES20.GL_OUT_OF_MEMORY) {
                sawOutOfMemory = true
            }
            count++
            error = GLES20.glGetError()
        }

        if (sawOutOfMemory) {
            throw OpenGLBufferUploadException(
                "GPU out of memory during glBufferData for $operationName (${sizeInBytes / 1024} KiB)"
            )
        }

        if (firstError != GLES20.GL_NO_ERROR) {
            Timber.tag(debugLogPrefix)
            Timber.w(
                "GL error 0x%s after %s for %s (%d bytes)",
                Integer.toHexString(firstError),
                "glBufferData",
                operationName,
                sizeInBytes,
            )
        }
    }
}
