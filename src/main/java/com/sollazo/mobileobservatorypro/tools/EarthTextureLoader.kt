/*
 * Decodes an Earth texture layer's bitmap resource, downsampled to respect the texture quality
 * setting and GL_MAX_TEXTURE_SIZE, and retries at smaller sizes when a decode fails.
 * loadWithFallback sends the layer's main resource through decodeWithRetry and then its fallback
 * resource, if the layer has one. loadForScreenWidth instead sizes the decode to the display
 * width. When the limit query throws or reports 0, only the quality factor sets the starting
 * sample size.
 */
package com.sollazo.mobileobservatorypro.tools

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.opengl.GLES20
import timber.log.Timber
import kotlin.math.max

object EarthTextureLoader {
    /**
     * Returns null only when the main resource, and the fallback if present, both fail all four
     * decode attempts.
     */
    fun loadWithFallback(
        context: Context,
        layer: EarthTextureLayer,
    ): Bitmap? {
        decodeWithRetry(context, layer, layer.resourceId)?.let { return it }

        return layer.fallbackResourceId?.let { fallbackHighResId ->
            Timber.tag("EarthTextureLoader").w("Retrying %s texture load with bundled fallback resource %s", layer.name, fallbackHighResId)
            decodeWithRetry(context, layer, fallbackHighResId)
        }
    }

    fun loadForScreenWidth(
        context: Context,
        layer: EarthTextureLayer,
    ): Bitmap {
        // Bounds are the display width by half that width, each at least 1; a 1080-pixel-wide
        // screen gives 1080x540.
        val maxDim = context.resources.displayMetrics.widthPixels.coerceAtLeast(1)
        val maxHeight = (context.resources.displayMetrics.widthPixels / 2).coerceAtLeast(1)
        return BitmapLoader.decodeSampledResource(
            context.resources,
            layer.resourceId,
            maxDim,
            maxHeight,
        )
    }

    fun decodeWithRetry(
        context: Context,
        layer: EarthTextureLayer,
        resId: Int,
    ): Bitmap? {
        // The quality factor is the starting inSampleSize; the bounds-only decode fills outWidth
        // and outHeight without allocating pixels.
        val qualityFactor = TextureQualityManager.getTextureQuality(context)
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }
        BitmapFactory.decodeResource(context.resources, resId, options)
        val maxTextureSize = IntArray(1).also { size ->
            try {
                GLES20.glGetIntegerv(GLES20.GL_MAX_TEXTURE_SIZE, size, 0)
            } catch (e: Exception) {
                // Leave the size at 0 so no GL limit is applied.
            }
        }[0]

        var sampleSize = qualityFactor
        // Finds the smallest power of two that brings both sides within the limit. An 8192x4096
        // image with a 4096 limit gives 2, so a quality factor of 1 starts at 2.
        if (maxTextureSize > 0) {
            var boundsSampleSize = 1
            while ((options.outWidth / boundsSampleSize) > maxTextureSize || (options.outHeight / boundsSampleSize) > maxTextureSize) {
                boundsSampleSize *= 2
            }
            sampleSize = max(sampleSize, boundsSampleSize)
        }

        // Up to four attempts: an OutOfMemoryError, a RuntimeException or a null bitmap each move
        // on to a larger sample size, so a start of 2 tries 2, 4, 8 and 16.
        repeat(4) { attempt ->
            try {
                val bitmap = BitmapLoader.decodeResourceWithSampleSize(
                    context.resources,
                    resId,
                    null,
                    sampleSize,
                )
                if (bitmap != null) {
                    // Logs only when the bitmap came from a retry or from the fallback resource.
                    if (attempt > 0 || resId != layer.resourceId) {
                        Timber.tag("EarthTextureLoader").i(
                            "Loaded %s texture from %s with inSampleSize=%d after %d retries",
                            layer.name,
                            resId,
                            sampleSize,
                            attempt,
                        )
                    }
                    return bitmap
                }
            } catch (error: OutOfMemoryError) {
                Timber.tag("EarthTextureLoader").w(
                    "OOM decoding %s texture from %s at inSampleSize=%d; retrying smaller decode",
                    layer.name,
                    resId,
                    sampleSize,
                )
            } catch (error: RuntimeException) {
                Timber.tag("EarthTextureLoader").w(
                    error,
                    "Failed decoding %s texture from %s at inSampleSize=%d; retrying smaller decode",
                    layer.name,
                    resId,
                    sampleSize,
                )
            }

            // coerceAtLeast forces growth when doubling alone would not, so a sample size of 0
            // becomes 1.
            sampleSize = (sampleSize * 2).coerceAtLeast(sampleSize + 1)
        }

        Timber.tag("EarthTextureLoader").e(
            "Unable to decode %s texture from %s after retries",
            layer.name,
            resId,
        )
        return null
    }
}
