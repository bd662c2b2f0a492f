/*
 * Shrinks bitmaps that exceed 4096 pixels on a side or 25 million pixels in total, so they can be
 * drawn. detachForCompose filters out recycled or empty input and runs downscaleForRendering. That
 * function takes its target size from safeBitmapDimensions and halves it after each failed scale.
 * detachForCompose then rechecks the result and returns an immutable ARGB_8888 copy, or null when
 * nothing drawable is left.
 */
package com.sollazo.common.extensions

import android.graphics.Bitmap
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min
import kotlin.math.sqrt

private const val TAG = "BitmapExtensions"
private const val MAX_SAFE_DIMENSION = 4096
private const val MAX_SAFE_PIXELS = 25_000_000L
private const val FALLBACK_FALLBACK_DIMENSION = 1

fun Bitmap.isOversized(): Boolean {
    // Multiplies as Long because a 50000x50000 bitmap would overflow Int.
    val totalPixels = width.toLong() * height
    return max(width, height) > MAX_SAFE_DIMENSION || totalPixels > MAX_SAFE_PIXELS
}

fun Bitmap.downscaleForRendering(): Bitmap {
     if (!isOversized()) return this

    // Null comes back only for sizes already within limits, which the isOversized check has ruled
    // out.
    val targetDimensions = safeBitmapDimensions(
        width = width,
        height = height,
    ) ?: return this

     var targetWidth = targetDimensions.width
     var targetHeight = targetDimensions.height

    while (true) {
        Timber.tag(TAG).d(
            "Scaling down large bitmap for safe Canvas rendering: %dx%d -> %dx%d",
             width,
             height,
             targetWidth,
             targetHeight,
         )

        try {
             return Bitmap.createScaledBitmap(
                this,
                targetWidth,
                targetHeight,
                 true,
            )
         } catch (throwable: OutOfMemoryError) {
            Timber.tag(TAG).w(
                 throwable,
                "OutOfMemoryError while scaling bitmap to %dx%d, retrying smaller",
                 targetWidth,
                 targetHeight,
            )
         } catch (throwable: RuntimeException) {
            Timber.tag(TAG).w(
                 throwable,
                "RuntimeException while scaling bitmap to %dx%d, retrying smaller",
                 targetWidth,
                 targetHeight,
            )
         }

        // At 1x1 halving cannot shrink anything further, so a failure at that size ends the loop
        // instead of repeating forever.
        if (targetWidth == 1 && targetHeight == 1) {
             break
         }

        // For example, 3000x1 becomes 1500x1, and max keeps either side from reaching 0.
        targetWidth = max(1, targetWidth / 2)
        targetHeight = max(1, targetHeight / 2)
    }

    Timber.tag(TAG).w(
         "Falling back to a %dx%d placeholder after failing to scale oversized bitmap %dx%d",
        FALLBACK_FALLBACK_DIMENSION,
        FALLBACK_FALLBACK_DIMENSION,
         width,
         height,
     )

    // After every smaller size has failed, a 1x1 blank bitmap is returned rather than null.
    return Bitmap.createBitmap(
        FALLBACK_FALLBACK_DIMENSION,
        FALLBACK_FALLBACK_DIMENSION,
        Bitmap.Config.ARGB_8888,
    )
}

fun Bitmap?.detachForCompose(): Bitmap? {
    val source =
        this
            ?.takeUnless(Bitmap::isRecycled)
            ?.takeIf { it.width > 0 && it.height > 0 }
            ?.downscaleForRendering()
            ?.takeUnless(Bitmap::isRecycled)
            ?.takeIf { it.width > 0 && it.height > 0 }
            ?: return null

    // Bitmaps that still exceed either limit after downscaling are dropped instead of drawn.
    if (source.isOversized()) {
        Timber.tag(TAG).e(
            "Discarding bitmap that is still too large for Compose rendering: %dx%d",
            source.width,
            source.height,
        )
        return null
    }

    // If copy returns null or throws, the source bitmap itself is returned.
    return runCatching {
        source.copy(Bitmap.Config.ARGB_8888, false) ?: source
    }.onFailure { throwable ->
        Timber.tag(TAG).w(throwable, "Failed to detach bitmap for Compose rendering")
    }.getOrDefault(source)
}

// Largest size that keeps the aspect ratio and stays within both the dimension and pixel limits.
private fun safeBitmapDimensions(width: Int, height: Int): SafeBitmapDimensions? {
    val totalPixels = width.toLong() * height
    val maxDimension = max(width, height)
    if (maxDimension <= MAX_SAFE_DIMENSION && totalPixels <= MAX_SAFE_PIXELS) return null

    // For example, 8000x6000 gives min(4096/8000 = 0.512, sqrt(25e6/48e6) ≈ 0.72) = 0.512, which
    // yields 4096x3072.
    val scale = min(
        MAX_SAFE_DIMENSION.toFloat() / maxDimension,
        sqrt(MAX_SAFE_PIXELS.toFloat() / totalPixels),
    )
    return SafeBitmapDimensions(
        width = (width * scale).toInt().coerceAtLeast(1),
        height = (height * scale).toInt().coerceAtLeast(1),
    )
}

private data class SafeBitmapDimensions(
    val width: Int,
    val height: Int,
)
