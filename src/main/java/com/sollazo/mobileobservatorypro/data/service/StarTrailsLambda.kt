/*
 * Renders a star-trail image by stepping the observation time across frameCount frames and
 * rendering each frame offscreen. The channel values of every frame are summed per pixel, then
 * averaged, scaled by a gain and tone-mapped into one opaque ARGB bitmap. It uses its own pixel
 * buffer and renderer instead of the service cache, destroys the buffer when done and then
 * invalidates the service cache. Cancellation is checked once per frame through scope, and
 * progress is reported as a fraction after each frame.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.opengl3.PixelBufferGL3
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ensureActive
import timber.log.Timber
import kotlin.math.max
import kotlin.math.min

/**
 * Renders star trails by accumulating a series of frames over time into one bitmap.
 */
internal class StarTrailsLambda(
    private val requestedWidth: Int,
    private val requestedHeight: Int,
    private val basePosition: JDPosition,
    private val ra: Float,
    private val dec: Float,
    private val service: FovPreviewRenderService,
    private val fieldOfView: Float,
    private val frameCount: Int,
    private val stepSeconds: Float,
    private val progressCallback: ((Float) -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope): Bitmap? {
        val context = service.context
        val width = max(requestedWidth, 1)
        val height = max(requestedHeight, 1)

        val pb = PixelBufferGL3.createNew(width, height)
        if (pb == null) {
            Timber.tag("FovPreviewRenderService").e("Failed to create PixelBufferGL3 for star trails")
            return null
        }

        val position = basePosition.copy()
        // ra and dec are in degrees in this class: they are converted to radians for raDecToAltAz
        // and passed unchanged to setCamera; the first and second results become altitude and
        // azimuth.
        val coords = raDecToAltAz(Math.toRadians(ra.toDouble()), Math.toRadians(dec.toDouble()))
        val finalAlt = coords.first.toFloat()
        val finalAz = coords.second.toFloat()

        val renderer = service.createOffscreenRendererByCoords(
            position, finalAlt, finalAz, fieldOfView,
            width, height
        )
        if (renderer == null) {
            Timber.tag("FovPreviewRenderService").e("Failed to create renderer for star trails")
            pb.destroy()
            return null
        }

        pb.setRenderer(renderer)
        renderer.getRenderSettings().colorFactors = floatArrayOf(0.5f, 0.5f, 0.5f, 0.5f)
        renderer.initResources(context)
        renderer.loadSettings(context)
        service.applyDisplaySettings(renderer)
        renderer.setCamera(ra, dec, fieldOfView, width, height, CameraFovAxis.HORIZONTAL)

        renderer.drawer.easeFactor = FovPreviewRenderService.computeEaseFactor(fieldOfView)

        // Fixed drawing options for the preview
        renderer.drawer.grid = null
        renderer.drawer.lineScale = 15f
        renderer.drawer.setConstellations(renderer.drawer.constellations)

        // There is one float accumulator per colour channel per pixel and no alpha accumulator; a
        // 1920x1080 output needs 2,073,600 entries in each array.
        val pixelCount = width * height
        val rAccum = FloatArray(pixelCount)
        val gAccum = FloatArray(pixelCount)
        val bAccum = FloatArray(pixelCount)

        val baseJd = position.jd
        var maxLux = 1f

        try {
            // Initial render whose result is discarded
            pb.computeBitmap()
            for (frame in 0 until frameCount) {
                // ensureActive throws if the scope was cancelled, and the catch below destroys the
                // buffer before rethrowing.
                scope.ensureActive()
                val framePosition = position.copy()
                // Time advances by frame*stepSeconds seconds converted to days; with stepSeconds
                // 60, frame 10 sits at baseJd + 600/86400, about 0.00694 days.
                framePosition.setJd(baseJd + (frame * stepSeconds / 86400.0))
                renderer.drawer.setPosition(framePosition, false)
                // The camera is set to the same ra/dec after every position change.
                renderer.setCamera(ra, dec, fieldOfView, width, height, CameraFovAxis.HORIZONTAL)

                val bitmap = pb.computeBitmap()
                if (bitmap != null) {
                    val pixels = IntArray(pixelCount)
                    bitmap.getPixels(pixels, 0, width, 0, 0, width, height)
                    // Each packed ARGB int is split into red (bits 16-23), green (8-15) and blue
                    // (0-7); a frame whose bitmap is null adds nothing.
                    for (i in 0 until pixelCount) {
                        val color = pixels[i]
                        rAccum[i] += ((color shr 16) and 0xFF).toFloat()
                        gAccum[i] += ((color shr 8) and 0xFF).toFloat()
                        bAccum[i] += (color and 0xFF).toFloat()
                    }
                    // Each frame's bitmap is recycled once its pixels have been copied into the
                    // accumulators.
                    bitmap.recycle()
                }
                // With 10 frames, the loop reports 0.5 after frame index 4 and 1.0 after the last
                // frame.
                progressCallback?.invoke((frame + 1).toFloat() / frameCount.toFloat())
            }
        } catch (e: Throwable) {
            pb.destroy()
            throw e
        }
        pb.destroy()
        // This buffer was never stored in the cache, so it is destroyed directly before the
        // service cache is invalidated.
        service.invalidateCache("star trails rendering completed")

        val outputPixels = IntArray(pixelCount)
        // The sums are divided by frameCount, which also counts frames whose bitmap was null.
        val invFrames = 1f / frameCount.toFloat()
        for (i in 0 until pixelCount) {
            val r = rAccum[i] * invFrames
            val g = gAccum[i] * invFrames
            val b = bAccum[i] * invFrames
            // The weights are the Rec. 709 luminance coefficients.
            val lux = r * 0.2126f + g * 0.7152f + b * 0.0722f
            if (lux > maxLux) maxLux = lux
        }

        // Gain grows with the frame count, capped at 3
        val gain = min(frameCount.toFloat() * 0.15f, 3.0f)

        for (i in 0 until pixelCount) {
            val rGain = rAccum[i] * invFrames * gain
            val gGain = gAccum[i] * invFrames * gain
            val bGain = bAccum[i] * invFrames * gain

            // Reinhard-style tone mapping into the 0..255 range
            val rMapped = rGain / (1f + rGain / 255f)
            val gMapped = gGain / (1f + gGain / 255f)
            val bMapped = bGain / (1f + bGain / 255f)

            // toInt truncates, so 127.5 becomes 127, and coerceIn keeps the result within one
            // byte.
            val rByte = rMapped.toInt().coerceIn(0, 255)
            val gByte = gMapped.toInt().coerceIn(0, 255)
            val bByte = bMapped.toInt().coerceIn(0, 255)
            // Alpha is fixed at 0xFF, so every output pixel is opaque.
            outputPixels[i] = (0xFF shl 24) or (rByte shl 16) or (gByte shl 8) or bByte
        }

        val resultBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        resultBitmap.setPixels(outputPixels, 0, width, 0, 0, width, height)

        Timber.tag("FovPreviewRenderService").d("Star trails rendered: %dx%d, %d frames", width, height, frameCount)
        return resultBitmap
    }
}
