/*
 * Bitmap and canvas helpers for format normalization, rotated and mirrored drawing, brightness
 * adjustment and circular cropping. The bitmap transforms first pass their input through
 * normalizeBitmap, which returns either the caller's own bitmap or a fresh ARGB_8888 copy.
 * Afterwards they call recycleIfDifferent, so only that temporary copy is freed and the caller's
 * bitmap is never recycled by these helpers.
 */
package com.sollazo.mobileobservatorypro.draw

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withRotation
import timber.log.Timber
import kotlin.math.min

object DrawingTools {

    @JvmStatic
    fun normalizeBitmap(bitmap: Bitmap?): Bitmap? {
        if (bitmap == null || bitmap.isRecycled || bitmap.width <= 0 || bitmap.height <= 0) {
            Timber.tag("DrawingTools").w("Bitmap is null, recycled, or empty")
            return null
        }
        if (bitmap.config != Bitmap.Config.ARGB_8888) {
            return try {
                bitmap.copy(Bitmap.Config.ARGB_8888, false)
            } catch (e: Exception) {
                Timber.tag("DrawingTools").e(e, "Failed to normalize bitmap config ${bitmap.config}")
                null
            }
        }
        return bitmap
    }

    @JvmStatic
    fun recycleIfDifferent(source: Bitmap?, active: Bitmap) {
        if (source != null && source !== active && !active.isRecycled) {
            active.recycle()
        }
    }

    @JvmStatic
    fun drawRotatedText(canvas: Canvas, text: String, x: Float, y: Float, angle: Float, paint: Paint) {
        // A position outside (0, 50000] on either axis is skipped silently.
        if (x <= 0 || y <= 0 || x > 50000 || y > 50000) return

        // Flip angles that would draw the text upside down so it stays readable
        val clampedAngle = if (angle > 90 && angle < 270) angle - 180 else angle

        // Flip example: 120 becomes -60 and 269 becomes 89, while exactly 90 or 270 stay as they
        // are. Restoring in finally keeps the rotation from leaking into later drawing if drawText
        // throws.
        val save = canvas.save()
        canvas.rotate(clampedAngle, x, y)
        try {
            canvas.drawText(text, x, y, paint)
        } finally {
            canvas.restoreToCount(save)
        }
    }

    /**
     * Draws a horizontally mirrored (flipped) bitmap around the target point, placing its
     * top-left corner at the target point minus the given offsets.
     */
    @JvmStatic
    fun drawMirroredBitmap(
        canvas: Canvas,
        bitmap: Bitmap,
        targetCenterX: Float,
        targetCenterY: Float,
        offsetX: Float,
        offsetY: Float,
        scaleX: Float,
        scaleY: Float,
        paint: Paint?
    ) {
        // The zero rotation only adds a save/restore pair, so the flip and scale stay inside this
        // block. Offsets of half the bitmap's width and height center it on the target, since both
        // scales pivot there.
        canvas.withRotation(0f, targetCenterX, targetCenterY) {
            // Horizontal flip around the target center, then the given scale
            scale(-1f, 1f, targetCenterX, targetCenterY)
            scale(scaleX, scaleY, targetCenterX, targetCenterY)
            drawBitmap(bitmap, targetCenterX - offsetX, targetCenterY - offsetY, paint)
        }
    }

    @JvmStatic
    fun adjustBrightness(bitmap: Bitmap?, brightness: Float): Bitmap? {
        // Each colour channel becomes channel*0.6 + brightness, truncated and clamped to 0..255,
        // and alpha is kept. For example, red 200 at brightness 20 gives 140, and 50 at -40 gives
        // 0. Returns a new bitmap, or null for unusable input.
        val src = normalizeBitmap(bitmap) ?: return null
        val width = src.width
        val height = src.height
        val pixels = IntArray(width * height)
        src.getPixels(pixels, 0, width, 0, 0, width, height)
        for (i in pixels.indices) {
            val color = pixels[i]
            val a = Color.alpha(color)
            val r = (Color.red(color) * 0.6f + brightness).toInt().coerceIn(0, 255)
            val g = (Color.green(color) * 0.6f + brightness).toInt().coerceIn(0, 255)
            val b = (Color.blue(color) * 0.6f + brightness).toInt().coerceIn(0, 255)
            pixels[i] = Color.argb(a, r, g, b)
        }
        val adjusted = createBitmap(width, height)
        adjusted.setPixels(pixels, 0, width, 0, 0, width, height)
        recycleIfDifferent(bitmap, src)
        return adjusted
    }

    /**
     * Largest side allowed for a circle output bitmap.
     */
    private const val MAX_BITMAP_DIMENSION = 8192
    private const val MAX_CIRCLE_RADIUS = 4096f

    /**
     * Clamps a circle radius to at most [MAX_CIRCLE_RADIUS].
     * Returns the clamped radius or the provided fallback if the input is invalid.
     */
    @JvmStatic
    fun clampRadius(radius: Float, fallback: Float): Float {
        return when {
            radius.isNaN() || radius.isInfinite() || radius <= 0f -> {
                Timber.tag("DrawingTools").w("Invalid radius $radius, using fallback value of $fallback")
                fallback
            }
            radius > MAX_CIRCLE_RADIUS -> {
                Timber.tag("DrawingTools").w("Radius $radius too large, clamping to 4096f")
                MAX_CIRCLE_RADIUS
            }
            else -> radius
        }
    }

    @JvmStatic
    fun makeCircleBitmap(bitmap: Bitmap?, radius: Float): Bitmap {
        // Unusable input yields a blank 1x1 bitmap rather than null. The fallback radius is half
        // the shorter side, kept within 1..4096.
        val src = normalizeBitmap(bitmap) ?: return createBitmap(1, 1)

        val w = src.width
        val h = src.height
        val safeRadius = clampRadius(radius, (min(w, h) / 2f).coerceIn(1f, MAX_CIRCLE_RADIUS))
        // Truncated diameter: radius 100.7 gives 201. The radius never exceeds 4096, so this stays
        // at most 8192, and the check below in practice catches positive radii under 0.5, such as
        // 0.3, which truncate to 0. In that case the method returns an uncropped ARGB_8888 copy of
        // the source.
        val circleBitmapSize = (safeRadius * 2).toInt()

        if (circleBitmapSize <= 0 || circleBitmapSize > MAX_BITMAP_DIMENSION) {
            Timber.tag("DrawingTools")
                .d("Invalid output size $circleBitmapSize, returning sanitized fallback bitmap")
            val fallback = src.copy(Bitmap.Config.ARGB_8888, false)
            recycleIfDifferent(bitmap, src)
            return fallback ?: createBitmap(1, 1)
        }

        val circleBitmap = createBitmap(circleBitmapSize, circleBitmapSize)
        val path = Path().apply { addCircle(safeRadius, safeRadius, safeRadius, Path.Direction.CCW) }
        Canvas(circleBitmap).apply {
            clipPath(path)
            // Offsets center the source on the circle and are truncated toward zero. For example,
            // radius 50 with a 300x200 source draws it at (-100, -50), and the clip keeps only the
            // central disc.
            drawBitmap(src, (safeRadius - w / 2.0).toInt().toFloat(), (safeRadius - h / 2.0).toInt().toFloat(), null)
        }
        recycleIfDifferent(bitmap, src)
        return circleBitmap
    }

    @JvmStatic
    fun createCircleBitmap(bitmap: Bitmap, radius: Float): Bitmap {
        val src = normalizeBitmap(bitmap)
            ?: return createBitmap(1, 1)

        val width = src.width
        val height = src.height
        val minDimension = min(width, height)
        val safeRadius = clampRadius(radius, (minDimension / 2f).coerceIn(1f, MAX_CIRCLE_RADIUS))
        val circleBitmapSize = (safeRadius * 2).toInt()

        if (circleBitmapSize <= 0 || circleBitmapSize > MAX_BITMAP_DIMENSION) {
            Timber.tag("DrawingTools")
                .d("Invalid output size $circleBitmapSize, returning sanitized fallback bitmap")
            val fallback = src.copy(Bitmap.Config.ARGB_8888, false)
            recycleIfDifferent(bitmap, src)
            return fallback ?: createBitmap(1, 1)
        }

        val circleBitmap = createBitmap(circleBitmapSize, circleBitmapSize)
        val path = Path().apply { addCircle(safeRadius, safeRadius, safeRadius, Path.Direction.CCW) }
        Canvas(circleBitmap).apply {
            clipPath(path)
            val left = safeRadius - width / 2.0
            val top = safeRadius - height / 2.0
            drawBitmap(src, left.toInt().toFloat(), top.toInt().toFloat(), null)
        }
        recycleIfDifferent(bitmap, src)
        return circleBitmap
    }
}
