/*
 * Decodes images from a byte array or a file in two passes so that large sources are never fully
 * loaded. A bounds-only pass reads the dimensions, then a power-of-two inSampleSize decodes to at
 * most about twice the target side. downscaleBitmapForUi then scales to the exact limit. The side
 * limit is always clamped to the range 512 to 2048 px.
 */
package com.sollazo.mobileobservatorypro.tools

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.sollazo.common.extensions.downscaleForRendering
import timber.log.Timber
import kotlin.math.max
import kotlin.math.roundToInt

/**
 * Upper bound on the longest side of any bitmap returned here.
 */
private const val MAX_SAFE_TEXTURE_DIMENSION_PX = 2048

/**
 * Returns null for empty input, for bytes whose dimensions can't be read, or when the full decode
 * fails.
 */
internal fun decodeByteArrayScaled(
    logTag: String,
    bytes: ByteArray,
    requestedMaxSide: Int,
): Bitmap? {
    if (bytes.isEmpty()) {
        return null
    }

    val bounds = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    // With inJustDecodeBounds set, only outWidth and outHeight are filled in and no pixels are
    // allocated.
    BitmapFactory.decodeByteArray(bytes, 0, bytes.size, bounds)

    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        return null
    }

    // Sampling aims at twice the clamped side so that the final smooth scaling step has detail to
    // work from.
    val safeMaxSide = requestedMaxSide.coerceIn(512, MAX_SAFE_TEXTURE_DIMENSION_PX)
    val decodeOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = false
        inSampleSize = calculateInSampleSize(
            sourceWidth = bounds.outWidth,
            sourceHeight = bounds.outHeight,
            targetMaxSide = safeMaxSide * 2,
        )
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }

    val decoded = BitmapFactory.decodeByteArray(bytes, 0, bytes.size, decodeOptions)
        ?: return null

    return downscaleBitmapForUi(decoded, requestedMaxSide, logTag)
}

/**
 * Works like decodeByteArrayScaled but for a file path; a path that can't be read leaves
 * non-positive bounds, so it returns null.
 */
internal fun decodeFileScaled(
    requestedMaxSide: Int,
    path: String,
    logTag: String,
): Bitmap? {
    val bounds = BitmapFactory.Options().apply {
        inJustDecodeBounds = true
    }

    BitmapFactory.decodeFile(path, bounds)

    if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
        return null
    }

    val safeMaxSide = requestedMaxSide.coerceIn(512, MAX_SAFE_TEXTURE_DIMENSION_PX)
    val decodeOptions = BitmapFactory.Options().apply {
        inJustDecodeBounds = false
        inSampleSize = calculateInSampleSize(
            sourceWidth = bounds.outWidth,
            sourceHeight = bounds.outHeight,
            targetMaxSide = safeMaxSide * 2,
        )
        inPreferredConfig = Bitmap.Config.ARGB_8888
    }

    val decoded = BitmapFactory.decodeFile(path, decodeOptions) ?: return null

    return downscaleBitmapForUi(decoded, requestedMaxSide, logTag)
}

/**
 * Doubles the sample size until the longest side fits the target. Example: an 8000 px source with
 * a target of 4096 stops at 2, giving 4000. The callers always pass a target of at least 1024, so
 * the loop ends.
 */
private fun calculateInSampleSize(
    sourceWidth: Int,
    sourceHeight: Int,
    targetMaxSide: Int,
): Int {
    val sourceMaxSide = max(sourceWidth, sourceHeight)

    var sampleSize = 1

    while (sourceMaxSide / sampleSize > targetMaxSide) {
        sampleSize *= 2
    }

    return sampleSize.coerceAtLeast(1)
}

/**
 * Scales proportionally so the longest side equals the clamped limit. Example: 4000x3000 with a
 * limit of 2048 uses a scale of 0.512 and gives 2048x1536.
 */
fun downscaleBitmapForUi(
    src: Bitmap,
    requestedMaxSide: Int,
    logTag: String,
): Bitmap {
    val maxSide = (
        requestedMaxSide
            .coerceAtLeast(512)
            .coerceAtMost(MAX_SAFE_TEXTURE_DIMENSION_PX)
        )
    val currentMaxSide = max(src.width, src.height)

    // Bitmaps already within the limit skip createScaledBitmap.
    if (currentMaxSide <= maxSide) {
        return src.downscaleForRendering()
    }

    val scale = maxSide.toFloat() / currentMaxSide.toFloat()
    val dstWidth =
        (src.width * scale)
            .roundToInt()
            .coerceAtLeast(1)
    val dstHeight =
        (src.height * scale)
            .roundToInt()
            .coerceAtLeast(1)

    return try {
        Timber.tag(logTag).d(
            "Downscaling bitmap for UI safety: %dx%d -> %dx%d",
            src.width,
            src.height,
            dstWidth,
            dstHeight,
        )

        val scaled = Bitmap.createScaledBitmap(src, dstWidth, dstHeight, true)

        scaled.downscaleForRendering()
    } catch (t: Throwable) {
        Timber.tag(logTag).w(t, "Failed to downscale bitmap %dx%d for UI safety", src.width, src.height)

        src.downscaleForRendering()
    }
}
