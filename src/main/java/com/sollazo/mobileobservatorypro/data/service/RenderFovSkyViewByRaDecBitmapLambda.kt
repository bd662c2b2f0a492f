/*
 * Renders an offscreen sky-view bitmap centred on a given RA/Dec and keeps one pixel buffer and
 * renderer in the service's fields, so a later call at the same size can reuse them. invoke either
 * takes the cached pair and reapplies preferences, horizon and landscape to it, or destroys any
 * old buffer and builds a new buffer and renderer. When it builds a new pair it loads settings and
 * satellite positions, then stores the pair with its size and sets the valid flag. Both paths then
 * apply position, camera, drawing options and rotation before reading the bitmap, and a null
 * bitmap invalidates the cache.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.graphics.Bitmap
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.database.ArtificialSatellitesOrbitalData
import com.sollazo.mobileobservatorypro.opengl3.PixelBufferGL3
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import timber.log.Timber
import kotlin.math.max

/**
 * Renders the FOV sky view bitmap, reusing the service's cached renderer when the size matches.
 */
internal class RenderFovSkyViewByRaDecBitmapLambda(
    private val requestedWidth: Int,
    private val requestedHeight: Int,
    private val service: FovPreviewRenderService,
    private val position: JDPosition,
    private val altitude: Float,
    private val azimuth: Float,
    private val fieldOfView: Float,
    private val ra: Double,
    private val dec: Double,
    private val rotation: Double
) {
    suspend operator fun invoke(): Bitmap? {
        // Sizes are clamped to at least 1, so a request of 0x480 becomes 1x480 both for buffer
        // creation and for the comparison with the cached size.
        val width = max(requestedWidth, 1)
        val height = max(requestedHeight, 1)
        val context = service.context

        // All five conditions must hold, so a cached 800x600 renderer is not reused for an 800x601
        // request.
        val canUseCachedRenderer = service.cacheValid &&
            service.pixelBuffer != null &&
            service.cachedRenderer != null &&
            service.cachedWidth == width &&
            service.cachedHeight == height

        val pb: PixelBufferGL3
        val renderer: SkyViewOpenGLRenderer

        if (canUseCachedRenderer) {
            Timber.tag("FovPreviewRenderService").d("Reusing cached FOV preview renderer")
            // Both fields were checked non-null just above in canUseCachedRenderer.
            pb = service.pixelBuffer!!
            renderer = service.cachedRenderer!!
            // The cached renderer still holds whatever an earlier call applied, so preferences,
            // horizon bitmap and landscape are set again to pick up changes made since then.
            service.applyPreferences(renderer.drawer, renderer)
            renderer.setHorizonBitmap(service.horizonCoordinator.bitmap.value)
            renderer.setLandscape(service.getSelectedLandscape(), service.context)
        } else {
            Timber.tag("FovPreviewRenderService").d("Creating new FOV preview renderer (size: ${width}x$height)")

            // The old buffer is destroyed and every cache field is cleared before a new buffer is
            // made, so any failure below leaves an empty cache instead of one pointing at a
            // destroyed buffer.
            if (service.pixelBuffer != null) {
                Timber.tag("FovPreviewRenderService").d("Cleaning up old FOV preview cache")
                service.pixelBuffer?.destroy()
                service.pixelBuffer = null
                service.cachedRenderer = null
                service.cacheValid = false
            }

            val newPb = PixelBufferGL3.createNew(width, height)
            if (newPb == null) {
                Timber.tag("FovPreviewRenderService").e("Failed to create PixelBufferGL3 for FOV sky view")
                // The cache was already cleared above, so returning here leaves no stale renderer
                // behind.
                return null
            }
            pb = newPb

            try {
                // The renderer is built from altitude and azimuth; the camera is pointed at RA/Dec
                // further down, after both paths join.
                val newRenderer = service.createOffscreenRendererByCoords(
                    position, altitude, azimuth, fieldOfView, width, height
                )
                if (newRenderer == null) {
                    Timber.tag("FovPreviewRenderService").e("Failed to create off-screen renderer for FOV preview")
                    pb.destroy()
                    return null
                }
                renderer = newRenderer

                // The renderer is attached to the buffer first, then its resources are
                // initialised, then settings are loaded, and only after that are the service's
                // display settings applied.
                pb.setRenderer(renderer)
                renderer.getRenderSettings().colorFactors = FloatArray(4) { 0.5f }
                renderer.initResources(context)
                renderer.loadSettings(context)
                service.applyDisplaySettings(renderer)
                renderer.setHorizonBitmap(service.horizonCoordinator.bitmap.value)
                renderer.setLandscape(service.getSelectedLandscape(), context)

                // Satellites are handled only when orbital data is available, and the await
                // suspends until the reload finishes, so positions and buffers are updated from
                // the reloaded data.
                if (ArtificialSatellitesOrbitalData.isDataAvailable(context)) {
                    val objectCoordinatesManager = ObjectCoordinatesManager.getInstance(context)
                    objectCoordinatesManager.requestSatelliteReload(context, null, null, false, null)

                    objectCoordinatesManager.awaitArtificialSatelliteReload()
                    renderer.artificialSatellites?.updatePositions(context, position)
                    renderer.artificialSatellites?.updateBuffers()
                }
            } catch (e: Throwable) {
                // The new buffer is not in the cache yet, so it is destroyed before rethrowing.
                pb.destroy()
                throw e
            }

            // The cache is filled only after every step above succeeded; an exception destroys the
            // buffer in the catch and never reaches these lines.
            service.pixelBuffer = pb
            service.cachedRenderer = renderer
            service.cachedWidth = width
            service.cachedHeight = height
            service.cacheValid = true
        }

        // Position, camera and drawing options are applied on every call because a reused renderer
        // may still hold values from a different request.
        renderer.drawer.setPosition(position, false)
        // ra and dec arrive in radians and are converted to degrees here; the field of view is
        // measured along the horizontal axis.
        renderer.setCamera(
            Math.toDegrees(ra).toFloat(),
            Math.toDegrees(dec).toFloat(),
            fieldOfView,
            width,
            height,
            CameraFovAxis.HORIZONTAL
        )

        renderer.drawer.easeFactor = FovPreviewRenderService.computeEaseFactor(fieldOfView)

        // Fixed drawing options for the preview
        renderer.drawer.grid = null
        renderer.drawer.lineScale = 15f
        renderer.drawer.setConstellations(renderer.drawer.constellations)

        renderer.drawer.setRotation(rotation)

        // The first computeBitmap() result is discarded; the second one is returned.
        pb.computeBitmap()
        // Only the second computeBitmap result is returned to the caller.
        val resultBitmap = pb.computeBitmap()

        if (resultBitmap == null) {
            Timber.tag("FovPreviewRenderService").e("Failed to compute bitmap from cached FOV renderer")
            // Invalidating the cache makes the next call rebuild the buffer and renderer instead
            // of reusing them, while null is still returned to this caller.
            service.invalidateCache("computeBitmap returned null")
        } else {
            Timber.tag("FovPreviewRenderService").d(
                "Rendered FOV sky view: ${resultBitmap.width}x${resultBitmap.height} (cached=$canUseCachedRenderer)"
            )
        }

        return resultBitmap
    }
}
