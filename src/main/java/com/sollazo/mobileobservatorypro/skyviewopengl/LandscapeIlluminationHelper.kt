/*
 * Estimates how visible a sky direction is past the landscape, using an alpha-only equirectangular
 * mask whose opaque pixels mark terrain. A mask is decoded from a resource or an app-private file,
 * downsampled toward maxSize, and published through setMask, which writes the bitmap, its size and
 * the azimuth offset together under lock. sampleIllumination copies those fields under the same
 * lock, reads pixels outside it, and averages twenty samples on a small disk around the requested
 * direction; with no mask, a recycled bitmap or the flag off it returns 1.
 */
package com.sollazo.mobileobservatorypro.skyviewopengl

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import timber.log.Timber
import kotlin.math.cos
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.math.sin

class LandscapeIlluminationHelper {
    /**
     * One consistent copy of the mask fields, so a sampling pass never pairs a bitmap with another
     * mask's width, height or offset.
     */
    private data class LandscapeMaskSnapshot(
        val bitmap: Bitmap?,
        val width: Int,
        val height: Int,
        val azimuthOffset: Float
    )

    private var mask: Bitmap? = null
    private var maskWidth = 0
    private var maskHeight = 0
    private var azimuthOffset = 0.0f
    private val lock = Any()

    // Sample offsets on a spiral inside the unit disk
    private val circleOffsets = List(20) { index ->
        val r = min(1f, index.toFloat() / 10.0f)
        // The angle in radians equals the index, and r grows by 0.1 per index until it stays at 1
        // from index 10; e.g. index 5 lands at r 0.5 and 5 rad, and index 0 is the centre.
        val angle = index.toDouble()
        Pair(cos(angle).toFloat() * r, r * sin(angle).toFloat())
    }

    fun loadMaskResource(resId: Int, maxSize: Int, azimuthOffsetDeg: Float, context: Context) {
        // The first pass fills only outWidth and outHeight, so the sample size is chosen before
        // pixels are allocated; ALPHA_8 keeps one byte per pixel because only alpha is read later.
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeResource(context.resources, resId, boundsOptions)
        val resources = context.resources
        val sampledOptions = BitmapFactory.Options().apply {
            inSampleSize = computeSampleSize(boundsOptions, maxSize)
            inPreferredConfig = Bitmap.Config.ALPHA_8
        }
        val decoded = BitmapFactory.decodeResource(resources, resId, sampledOptions)
        // A failed decode still publishes null, so any earlier mask is dropped and sampling
        // returns 1.
        if (decoded == null) {
            setMask(bitmap = null, azimuthOffsetDeg = azimuthOffsetDeg)
            Timber.tag("LandscapeIllumination")
            Timber.w("Failed to decode landscape mask resource: %d", resId)
            return
        }
        setMask(bitmap = decoded, azimuthOffsetDeg = azimuthOffsetDeg)
    }

    fun loadMaskFile(context: Context, filename: String, azimuthOffsetDeg: Float, maxSize: Int) {
        // getFileStreamPath resolves the name inside the app's private files directory; the
        // decoding then mirrors loadMaskResource.
        val file = context.getFileStreamPath(filename)
        val boundsOptions = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(file.absolutePath, boundsOptions)
        val sampledOptions = BitmapFactory.Options().apply {
            inSampleSize = computeSampleSize(boundsOptions, maxSize)
            inPreferredConfig = Bitmap.Config.ALPHA_8
        }
        val decoded = BitmapFactory.decodeFile(file.absolutePath, sampledOptions)
        if (decoded == null) {
            setMask(bitmap = null, azimuthOffsetDeg = azimuthOffsetDeg)
            Timber.tag("LandscapeIllumination")
            Timber.w("Failed to decode landscape mask: %s", file.absolutePath)
            return
        }
        setMask(bitmap = decoded, azimuthOffsetDeg = azimuthOffsetDeg)
    }

    fun sampleIllumination(
        worldAzRad: Float,
        worldAltRad: Float,
        useFullIllumination: Boolean
    ): Float {
        val snapshot = synchronized(lock) {
            LandscapeMaskSnapshot(
                bitmap = mask,
                width = maskWidth,
                height = maskHeight,
                azimuthOffset = azimuthOffset
            )
        }
        if (!useFullIllumination) return 1.0f
        val bmp = snapshot.bitmap ?: return 1.0f
        // The bitmap is used outside the lock, so isRecycled is checked here and again in every
        // sample.
        if (bmp.isRecycled) return 1.0f
        var sum = 0.0f
        // Offsets are scaled to a radius of 0.25 degrees (in radians)
        circleOffsets.forEach { (dx, dy) ->
            sum += sampleMaskAtOffset(
                width = snapshot.width,
                height = snapshot.height,
                azimuthOffset = snapshot.azimuthOffset,
                worldAz = worldAzRad + (0.004363323f * dx),
                worldAlt = worldAltRad + (0.004363323f * dy),
                mask = bmp
            )
        }
        return sum / 20.0f
    }

    // Looks up the equirectangular mask; returns 1 for unobstructed sky, 0 for fully opaque landscape
    private fun sampleMaskAtOffset(
        width: Int,
        height: Int,
        azimuthOffset: Float,
        worldAz: Float,
        worldAlt: Float,
        mask: Bitmap
    ): Float {
        if (mask.isRecycled || width <= 0 || height <= 0) return 1.0f
        // Wraps the shifted azimuth into [0, 2π); Kotlin's % keeps the dividend's sign, hence the
        // add for negatives.
        var az = (worldAz + azimuthOffset).toDouble() % 6.283185307179586
        if (az < 0.0) {
            az += 6.283185307179586
        }
        // For az in [0, 2π) this yields x in [width, 2·width), which the subtraction below brings
        // back; e.g. az = π with width 1024 gives 1536, then 512.
        var x = ((az / 6.283185307179586 + 1.0) * width).toInt()
        // Row 0 is the zenith and the horizon is row height/2; alt −π/2 gives y = height, which
        // falls outside and counts as open sky.
        val y = ((1.5707963267948966 - worldAlt) / 3.141592653589793 * height).toInt()
        if (x < 0) {
            x += width
        } else if (x >= width) {
            x -= width
        }
        return if (x in 0 until width && y in 0 until height) {
            1.0f - Color.alpha(mask.getPixel(x, y)) / 255.0f
        } else {
            1.0f
        }
    }

    fun clearMask(drawer: SkyViewOpenGLDrawer) {
        synchronized(lock) {
            mask = null
            maskWidth = 0
            maskHeight = 0
            azimuthOffset = 0.0f
        }
    }

    /**
     * A null bitmap stores 0 for width and height, which sampleMaskAtOffset treats as open sky.
     */
    fun setMask(bitmap: Bitmap?, azimuthOffsetDeg: Float) {
        synchronized(lock) {
            mask = bitmap
            maskWidth = bitmap?.width ?: 0
            maskHeight = bitmap?.height ?: 0
            azimuthOffset = azimuthOffsetDeg
        }
    }

    companion object {
        /**
         * Fits a target box inside maxSize with the same aspect ratio and lets
         * BitmapLoader.calculateInSampleSize pick the factor, never below 1. E.g. 4000×2000 with
         * maxSize 1024 targets 1024×512; an image already within bounds targets its own size;
         * failed bounds (size 0) target a maxSize square.
         */
        private fun computeSampleSize(
            boundsOptions: BitmapFactory.Options,
            maxSize: Int
        ): Int {
            val width = boundsOptions.outWidth
            val height = boundsOptions.outHeight
            val (targetWidth, targetHeight) = when {
                width <= 0 || height <= 0 -> max(1, maxSize).let { it to it }
                width <= maxSize && height <= maxSize -> width to height
                width >= height -> {
                    val scaledHeight = max(1, (height.toFloat() / width.toFloat() * maxSize).roundToInt())
                    maxSize to scaledHeight
                }
                else -> {
                    val scaledWidth = max(1, (width.toFloat() / height.toFloat() * maxSize).roundToInt())
                    scaledWidth to maxSize
                }
            }
            return max(1, BitmapLoader.calculateInSampleSize(boundsOptions, targetWidth, targetHeight))
        }
    }
}
