/*
 * Finds what lies under a screen point by drawing pickable layers, with ids encoded as colors,
 * into an offscreen RGBA texture and reading back a small square around the point. pick saves the
 * GL state it changes and builds the framebuffer and texture on first use or after a size change.
 * For each layer it then clears the target, runs the draw callback and decodes the window through
 * readPixelHits. SkyViewPickHitCollector merges the pixels, and a finally block restores the saved
 * state. Every call needs a current GL context on the calling thread.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.opengl.GLES20
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.roundToInt
import timber.log.Timber

class SkyViewPickPass {
    /**
     * Name of the cached framebuffer; 0 means none exists, so the next pick allocates one.
     */
    private var framebufferId = 0
    private var textureId = 0
    private var width = 0
    private var height = 0
    /**
     * Readback buffer reused across reads and only ever grown; it starts empty, so the first read
     * allocates it.
     */
    private var pixelBuffer: ByteBuffer = ByteBuffer.allocateDirect(0)

    /**
     * Returns hits ordered by squared distance from the point. It returns an empty list for a zero
     * or negative size, no layers, an incomplete framebuffer or any exception while drawing or
     * reading.
     */
    fun pick(
        screenX: Float,
        screenYGlViewport: Float,
        viewWidth: Int,
        viewHeight: Int,
        layers: ArrayList<SkyViewPickDrawLayer>,
    ): List<SkyViewPickHit> {
        if (viewWidth <= 0 || viewHeight <= 0 || layers.isEmpty()) {
            return emptyList()
        }

        // Saves each piece of state the pass overrides, so normal rendering sees no change after
        // picking.
        val previousFramebuffer = IntArray(1)
        val previousViewport = IntArray(4)
        val blendEnabled = GLES20.glIsEnabled(GLES20.GL_BLEND)
        val depthTestEnabled = GLES20.glIsEnabled(GLES20.GL_DEPTH_TEST)
        val previousBlendSrcRgb = IntArray(1)
        val previousBlendDstRgb = IntArray(1)
        val previousBlendSrcAlpha = IntArray(1)
        val previousBlendDstAlpha = IntArray(1)
        val previousColorWriteMask = BooleanArray(4)

        GLES20.glGetIntegerv(GLES20.GL_FRAMEBUFFER_BINDING, previousFramebuffer, 0)
        GLES20.glGetIntegerv(GLES20.GL_VIEWPORT, previousViewport, 0)
        GLES20.glGetIntegerv(GLES20.GL_BLEND_SRC_RGB, previousBlendSrcRgb, 0)
        GLES20.glGetIntegerv(GLES20.GL_BLEND_DST_RGB, previousBlendDstRgb, 0)
        GLES20.glGetIntegerv(GLES20.GL_BLEND_SRC_ALPHA, previousBlendSrcAlpha, 0)
        GLES20.glGetIntegerv(GLES20.GL_BLEND_DST_ALPHA, previousBlendDstAlpha, 0)
        GLES20.glGetBooleanv(GLES20.GL_COLOR_WRITEMASK, previousColorWriteMask, 0)

        // releaseResources deletes the old objects before new ones are made, so resizing does not
        // leak them.
        if (framebufferId == 0 || viewWidth != width || viewHeight != height) {
            releaseResources()

            val frameBuffers = IntArray(1)
            val textures = IntArray(1)
            GLES20.glGenFramebuffers(1, frameBuffers, 0)
            GLES20.glGenTextures(1, textures, 0)
            framebufferId = frameBuffers[0]
            textureId = textures[0]
            width = viewWidth
            height = viewHeight

            GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textureId)
            // Null data allocates storage without uploading; 8 bits per channel is what the id
            // encoding relies on.
            GLES20.glTexImage2D(
                GLES20.GL_TEXTURE_2D,
                0,
                GLES20.GL_RGBA,
                viewWidth,
                viewHeight,
                0,
                GLES20.GL_RGBA,
                GLES20.GL_UNSIGNED_BYTE,
                null,
            )
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_NEAREST)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE)
            GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE)

            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
            GLES20.glFramebufferTexture2D(
                GLES20.GL_FRAMEBUFFER,
                GLES20.GL_COLOR_ATTACHMENT0,
                GLES20.GL_TEXTURE_2D,
                textureId,
                0,
            )

            val framebufferStatus = GLES20.glCheckFramebufferStatus(GLES20.GL_FRAMEBUFFER)
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, 0)
            // On failure framebufferId returns to 0, so the next pick tries to build the objects
            // again.
            if (framebufferStatus != GLES20.GL_FRAMEBUFFER_COMPLETE) {
                Timber.tag("SkyViewPickPass").w("Pick framebuffer incomplete: %d", framebufferStatus)
                releaseResources()
                GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0])
                return emptyList()
            }
        }

        return try {
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, framebufferId)
            GLES20.glViewport(0, 0, viewWidth, viewHeight)
            // Blending would mix an id color with what lies beneath, and depth testing could
            // discard fragments, so both are turned off.
            GLES20.glDisable(GLES20.GL_BLEND)
            GLES20.glDisable(GLES20.GL_DEPTH_TEST)
            // Alpha must be writable because it carries the low byte of the encoded row.
            GLES20.glColorMask(true, true, true, true)

            val pixelHits = ArrayList<SkyViewPickPixel>()
            for (layer in layers) {
                // Clearing to all zero makes untouched pixels decode as no hit. Because each layer
                // is drawn alone, an object in one layer never covers one in another.
                GLES20.glClearColor(0f, 0f, 0f, 0f)
                GLES20.glClear(GLES20.GL_COLOR_BUFFER_BIT)
                layer.draw(PICK_LINE_WIDTH_PX)
                // The same window is read after every layer, so pixels from all layers build up
                // before merging.
                pixelHits += readPixelHits(screenX, screenYGlViewport, viewWidth, viewHeight)
            }

            SkyViewPickHitCollector.collectUniqueHits(pixelHits)
        } catch (throwable: Throwable) {
            Timber.tag("SkyViewPickPass").e(throwable, "SkyView pick pass failed")
            emptyList()
        } finally {
            // Runs after success and after an exception. It puts back the framebuffer, viewport,
            // color mask, blend function and the blend and depth flags saved earlier.
            GLES20.glBindFramebuffer(GLES20.GL_FRAMEBUFFER, previousFramebuffer[0])
            GLES20.glViewport(
                previousViewport[0],
                previousViewport[1],
                previousViewport[2],
                previousViewport[3],
            )
            GLES20.glColorMask(
                previousColorWriteMask[0],
                previousColorWriteMask[1],
                previousColorWriteMask[2],
                previousColorWriteMask[3],
            )
            GLES20.glBlendFuncSeparate(
                previousBlendSrcRgb[0],
                previousBlendDstRgb[0],
                previousBlendSrcAlpha[0],
                previousBlendDstAlpha[0],
            )
            if (blendEnabled) {
                GLES20.glEnable(GLES20.GL_BLEND)
            } else {
                GLES20.glDisable(GLES20.GL_BLEND)
            }
            if (depthTestEnabled) {
                GLES20.glEnable(GLES20.GL_DEPTH_TEST)
            } else {
                GLES20.glDisable(GLES20.GL_DEPTH_TEST)
            }
        }
    }

    /**
     * Reads a square up to 2 * PICK_RADIUS_PX + 1 pixels on a side from the bound framebuffer. It
     * returns one SkyViewPickPixel for each pixel with a valid id, offset from the center.
     */
    private fun readPixelHits(
        centerXGlViewport: Float,
        centerYGlViewport: Float,
        viewWidth: Int,
        viewHeight: Int,
    ): ArrayList<SkyViewPickPixel> {
        val centerX =
            centerXGlViewport
                .roundToInt()
                .coerceIn(0, viewWidth - 1)
        // The y value is mirrored, e.g. with viewHeight 1000 a y of 10 becomes row 989; both
        // centers are then clamped into the view.
        val centerY =
            (viewHeight - 1 - centerYGlViewport.roundToInt())
                .coerceIn(0, viewHeight - 1)
        // Near an edge the window is cut, e.g. centerX 2 gives left 0, right 6 and a width of 7.
        val left = (centerX - PICK_RADIUS_PX).coerceAtLeast(0)
        val right = (centerX + PICK_RADIUS_PX).coerceAtMost(viewWidth - 1)
        val bottom = (centerY - PICK_RADIUS_PX).coerceAtLeast(0)
        val top = (centerY + PICK_RADIUS_PX).coerceAtMost(viewHeight - 1)
        val regionWidth = right - left + 1
        val regionHeight = top - bottom + 1
        // A full 9 by 9 window at four bytes per pixel needs 324 bytes.
        val requiredCapacity = regionWidth * regionHeight * 4
        if (pixelBuffer.capacity() < requiredCapacity) {
            pixelBuffer =
                ByteBuffer
                    .allocateDirect(requiredCapacity)
                    .order(ByteOrder.nativeOrder())
        }
        pixelBuffer.clear()
        GLES20.glReadPixels(
            left,
            bottom,
            regionWidth,
            regionHeight,
            GLES20.GL_RGBA,
            GLES20.GL_UNSIGNED_BYTE,
            pixelBuffer,
        )

        val pixelHits = ArrayList<SkyViewPickPixel>()
        for (pixelY in 0 until regionHeight) {
            for (pixelX in 0 until regionWidth) {
                val offset = pixelY * regionWidth + pixelX
                val red = pixelBuffer.get(offset * 4).toInt() and 0xFF
                val green = pixelBuffer.get(offset * 4 + 1).toInt() and 0xFF
                val blue = pixelBuffer.get(offset * 4 + 2).toInt() and 0xFF
                val alpha = pixelBuffer.get(offset * 4 + 3).toInt() and 0xFF
                // Red holds the category code; green, blue and alpha hold rowIndex + 1
                val category =
                    SkyViewPickCategory.entries.firstOrNull { it.code == red } ?: SkyViewPickCategory.None
                // Green holds the high byte, blue the middle and alpha the low, e.g. green 0, blue
                // 1, alpha 5 gives 261, which is rowIndex 260.
                val encodedRow = (blue shl 8) or (green shl 16) or alpha
                val pickId =
                    if (category != SkyViewPickCategory.None && encodedRow != 0) {
                        SkyViewPickId(category, encodedRow - 1)
                    } else {
                        null
                    }
                if (pickId != null) {
                    pixelHits.add(
                        SkyViewPickPixel(
                            id = pickId,
                            dx = left + pixelX - centerX,
                            dy = bottom + pixelY - centerY,
                        ),
                    )
                }
            }
        }
        return pixelHits
    }

    /**
     * Deletes only names that exist and zeroes the cached size, so the next pick rebuilds.
     */
    private fun releaseResources() {
        if (framebufferId != 0) {
            GLES20.glDeleteFramebuffers(1, intArrayOf(framebufferId), 0)
        }
        if (textureId != 0) {
            GLES20.glDeleteTextures(1, intArrayOf(textureId), 0)
        }
        framebufferId = 0
        textureId = 0
        width = 0
        height = 0
    }

    private companion object {
        /**
         * Radius 4 allows a window up to 9 by 9, so the farthest pixel counted is 32 squared
         * pixels away.
         */
        const val PICK_RADIUS_PX = 4
        const val PICK_LINE_WIDTH_PX = 44f
    }
}
