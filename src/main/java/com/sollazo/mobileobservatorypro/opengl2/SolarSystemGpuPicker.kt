/*
 * Resolves a touch to a pick id by rendering into a private offscreen target and reading one
 * pixel. pick first calls ensureFramebuffer, which reuses or rebuilds an RGBA texture plus a
 * 16-bit depth renderbuffer of the requested size. It then saves the current viewport and
 * framebuffer binding, runs the caller's drawPickLayers, reads the pixel and restores both before
 * decoding with SolarSystemGpuPickEncoding. All GL calls need the caller's GL context current on
 * the calling thread, and release frees the objects.
 */
package com.sollazo.mobileobservatorypro.opengl2

import android.opengl.GLES20
import timber.log.Timber
import java.nio.ByteBuffer
import kotlin.math.roundToInt

/**
 * Picks objects by drawing the pick layers into a dedicated offscreen RGBA framebuffer and reading
 * back the pixel under the touch point.
 */
class SolarSystemGpuPicker {
    private var framebufferHandle: Int = 0
    private var textureHandle: Int = 0
    private var renderbufferHandle: Int = 0
    private var pickWidth: Int = 0
    private var pickHeight: Int = 0
    private val savedViewport = IntArray(4)
    private val savedFramebuffer = IntArray(1)
    private val pixelBuffer = ByteBuffer.allocateDirect(4)

    fun pick(
        width: Int,
        height: Int,
        touchX: Float,
        touchY: Float,
        drawPickLayers: () -> Unit,
    ): Int? {
        if (width <= 0 || height <= 0) return null
        // ensureFramebuffer returns false only when a rebuilt target is incomplete, and in that
        // case pick yields null; a size change alone rebuilds the target and continues.
        val recreated = !ensureFramebuffer(width, height)
        if (recreated) return null

        // These are saved so the caller's render target and viewport come back after the pick
        // pass.
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, savedViewport, 0)
        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, savedFramebuffer, 0)

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferHandle)
        GLES20.glViewport(0, 0, width, height)
        // Blending is off so pick colors land unmixed; these blend and depth settings stay in
        // effect after pick returns.
        GLES20.glDisable(GLES20.GL_BLEND)
        GLES20.glEnable(GLES20.GL_DEPTH_TEST)
        GLES20.glDepthFunc(GLES20.GL_LEQUAL)
        GLES20.glDepthMask(true)
        // Clearing to zero alpha makes untouched pixels decode to null.
        GLES20.glClearColor(0f, 0f, 0f, 0f)
        GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT or GLES20.GL_DEPTH_BUFFER_BIT)

        drawPickLayers()

        // GL rows count from the bottom and touch rows from the top, so with height 1000 a touchY
        // of 100 reads row 900; both coordinates are clamped to the target.
        val readX = touchX.roundToInt().coerceIn(0, width - 1)
        val readY = (height - touchY).roundToInt().coerceIn(0, height - 1)
        // clear resets the position so glReadPixels writes the four bytes from index 0.
        pixelBuffer.clear()
        GLES20.glReadPixels(readX, readY, 1, 1, GLES20.GL_RGBA, GLES20.GL_UNSIGNED_BYTE, pixelBuffer)

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, savedFramebuffer[0])
        GLES20.glViewport(savedViewport[0], savedViewport[1], savedViewport[2], savedViewport[3])

        // Bytes are signed, so 0xFF reads as -1; decodeFromBytes masks each value with 0xFF.
        return SolarSystemGpuPickEncoding.decodeFromBytes(
            red = pixelBuffer.get(0).toInt(),
            green = pixelBuffer.get(1).toInt(),
            blue = pixelBuffer.get(2).toInt(),
            alpha = pixelBuffer.get(3).toInt(),
        )
    }

    private fun ensureFramebuffer(
        width: Int,
        height: Int,
    ): Boolean {
        // The target is reused only when all three handles exist and the size matches.
        if (
            framebufferHandle != 0 &&
            textureHandle != 0 &&
            renderbufferHandle != 0 &&
            pickWidth == width &&
            pickHeight == height
        ) {
            return true
        }

        // Any old objects are deleted before new ones are made.
        release()
        pickWidth = width
        pickHeight = height

        val framebuffers = IntArray(1)
        val textures = IntArray(1)
        val renderbuffers = IntArray(1)
        GLES20.glGenFramebuffers(1, framebuffers, 0)
        GLES20.glGenTextures(1, textures, 0)
        GLES20.glGenRenderbuffers(1, renderbuffers, 0)
        framebufferHandle = framebuffers[0]
        textureHandle = textures[0]
        renderbufferHandle = renderbuffers[0]

        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureHandle)
        GLES20.glTexImage2D(
            GLES20.GL_TEXTURE_2D,
            0,
            GLES20.GL_RGBA,
            width,
            height,
            0,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            null,
        )
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0)

        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, renderbufferHandle)
        GLES20.glRenderbufferStorage(GLES20.GL_RENDERBUFFER, GLES20.GL_DEPTH_COMPONENT16, width, height)
        GLES20.glBindRenderbuffer(GLES20.GL_RENDERBUFFER, 0)

        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferHandle)
        GLES20.glFramebufferTexture2D(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_COLOR_ATTACHMENT0,
            GLES20.GL_TEXTURE_2D,
            textureHandle,
            0,
        )
        GLES20.glFramebufferRenderbuffer(
            GLES20.GL_FRAMEBUFFER,
            GLES20.GL_DEPTH_ATTACHMENT,
            GLES20.GL_RENDERBUFFER,
            renderbufferHandle,
        )
        val status = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
        GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)

        return if (status == GLES20.GL_FRAMEBUFFER_COMPLETE) {
            true
        } else {
            // An incomplete target is logged and released, and the zeroed handles make the next
            // pick try a full rebuild.
            Timber.tag("SolarSystemGpuPicker").e("Solar System 3D GPU pick framebuffer is incomplete")
            release()
            false
        }
    }

    fun release() {
        // Each handle is deleted only when nonzero and then zeroed, so a second call to release
        // does nothing.
        if (framebufferHandle != 0) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferHandle), 0)
            framebufferHandle = 0
        }
        if (textureHandle != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureHandle), 0)
            textureHandle = 0
        }
        if (renderbufferHandle != 0) {
            GLES20.glDeleteRenderbuffers(1, intArrayOf(renderbufferHandle), 0)
            renderbufferHandle = 0
        }
        pickWidth = 0
        pickHeight = 0
    }
}
