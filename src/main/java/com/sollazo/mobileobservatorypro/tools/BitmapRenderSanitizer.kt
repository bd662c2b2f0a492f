/*
 * Decides whether a rendered bitmap shows anything. It returns an immutable ARGB_8888 copy, or the
 * original if copying fails, when the bitmap does, and null when it does not. A pixel counts as
 * visible when its alpha is at least 12. The check runs in stages of rising cost: the centre
 * pixel, then a grid of up to 7x7, then a strided scan of about 96 steps per axis.
 */
package com.sollazo.mobileobservatorypro.tools

import android.graphics.Bitmap
import android.graphics.Color
import timber.log.Timber

object BitmapRenderSanitizer {
    private const val MIN_VISIBLE_ALPHA = 12
    private const val MIN_SAMPLE_HITS = 2
    private const val MIN_FULL_HITS = 8
    private const val MAX_SAMPLE_GRID = 7

    fun sanitize(bitmap: Bitmap?): Bitmap? {
        // Null, recycled or zero-sized input yields null before any pixel is read.
        if (bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) {
            return null
        }

        // runCatching also catches Errors such as out-of-memory. A null copy falls back to the
        // original as well.
        val ownedBitmap =
            runCatching { bitmap.copy(Bitmap.Config.ARGB_8888, false) }
                .onFailure { throwable ->
                    Timber.Forest.tag("BitmapRenderSanitizer")
                    Timber.Forest.w(throwable, "Failed to copy rendered bitmap, using original instance")
                }.getOrNull() ?: bitmap

        if (hasEnoughVisiblePixels(ownedBitmap)) {
            return ownedBitmap
        }

        Timber.Forest.tag("BitmapRenderSanitizer")
        Timber.Forest.w("Discarding empty rendered bitmap ${ownedBitmap.width}x${ownedBitmap.height}")
        // Only the copy made here is recycled, never the caller's bitmap.
        if (ownedBitmap !== bitmap && !ownedBitmap.isRecycled) {
            ownedBitmap.recycle()
        }
        return null
    }

    private fun hasEnoughVisiblePixels(bitmap: Bitmap): Boolean {
        // A visible centre pixel alone is enough.
        if (Color.alpha(bitmap.getPixel(bitmap.width / 2, bitmap.height / 2)) >= MIN_VISIBLE_ALPHA) {
            return true
        }

        val gridWidth = minOf(MAX_SAMPLE_GRID, bitmap.width)
        val gridHeight = minOf(MAX_SAMPLE_GRID, bitmap.height)
        var sampleHits = 0
        for (gridX in 0 until gridWidth) {
            // The grid covers both edges. For width 100, x = 99*gridX/6 gives 0, 16, 33, 49, 66,
            // 82 and 99; a width of 1 uses the centre instead.
            val x = if (gridWidth == 1) bitmap.width / 2 else (bitmap.width - 1) * gridX / (gridWidth - 1)
            for (gridY in 0 until gridHeight) {
                val y = if (gridHeight == 1) bitmap.height / 2 else (bitmap.height - 1) * gridY / (gridHeight - 1)
                if (Color.alpha(bitmap.getPixel(x, y)) < MIN_VISIBLE_ALPHA) {
                    continue
                }
                sampleHits++
                if (sampleHits >= MIN_SAMPLE_HITS) {
                    return true
                }
            }
        }

        // For a width of 1000 the step is 10, giving about 100 columns. Widths below 96 use step 1
        // and check every pixel.
        val stepX = maxOf(1, bitmap.width / 96)
        val stepY = maxOf(1, bitmap.height / 96)
        var fullHits = 0
        for (y in 0 until bitmap.height step stepY) {
            for (x in 0 until bitmap.width step stepX) {
                if (Color.alpha(bitmap.getPixel(x, y)) < MIN_VISIBLE_ALPHA) {
                    continue
                }
                fullHits++
                if (fullHits >= MIN_FULL_HITS) {
                    return true
                }
            }
        }

        return false
    }
}
