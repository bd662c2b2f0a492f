/*
 * Produces the dashboard's bitmaps: a featured highlight image and a featured object image. The
 * highlight is either a solar eclipse thumbnail drawn here on a fixed square canvas or, failing
 * that, an event sky view from the render service. The object image is either a remote hero image
 * or, failing that, a comet image, the sun image or a generated planet bitmap. Both public suspend
 * methods move to the IO dispatcher, try each source in order, downscale whatever comes out, and
 * log and return null on any exception. Drawing helpers decode their resource bitmaps again on
 * each call and keep no state between calls.
 */
package com.sollazo.mobileobservatorypro.feature.menu.data

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.createBitmap
import androidx.core.graphics.withClip
import com.sollazo.data.provider.IDashboardFeaturedImageProvider
import com.sollazo.domain.model.DashboardFeaturedHighlightRenderPreview
import com.sollazo.domain.model.DashboardSolarEclipseThumbnail
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.CometObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.core.resources.R
import com.sollazo.mobileobservatorypro.data.service.DynamicImageService
import com.sollazo.mobileobservatorypro.data.service.EventSkyViewRenderService
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import com.sollazo.mobileobservatorypro.tools.decodeByteArrayScaled
import com.sollazo.mobileobservatorypro.tools.downscaleBitmapForUi
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import kotlin.math.acos
import kotlin.math.atan2
import kotlin.math.hypot
import kotlin.math.roundToInt

@Singleton
class DashboardFeaturedImageProvider @Inject constructor(
    @param:ApplicationContext private val context: Context,
    private val positionManager: JDPositionManager,
    private val dynamicImageService: DynamicImageService,
    private val eventSkyViewRenderService: EventSkyViewRenderService,
    private val httpClient: OkHttpClient
) : IDashboardFeaturedImageProvider {

    /**
     * Renders the dashboard highlight image: a solar eclipse thumbnail when available, otherwise
     * the event sky view. Off-main; null when it cannot be produced.
     */
    override suspend fun renderFeaturedHighlightImage(preview: DashboardFeaturedHighlightRenderPreview): Bitmap? {
        // Running on IO allows the blocking decode and render work; return@withContext exits early
        // with the first usable bitmap.
        return withContext(Dispatchers.IO) {
            try {
                // The eclipse thumbnail takes priority; if there is no thumbnail or it renders to
                // null, control falls through to the sky view path.
                preview.solarEclipseThumbnail?.let { thumbnail ->
                    renderSolarEclipseThumbnail(thumbnail)?.let { bitmap ->
                        return@withContext downscaleBitmapForUi(
                            bitmap,
                            requestedMaxSide = DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE,
                            logTag = "DashboardFeaturedImage"
                        )
                    }
                }

                // The current JD position is read at call time, so the sky view reflects the
                // manager's state when rendering starts.
                val jdPosition = positionManager.getJDPosition()
                val bitmap = eventSkyViewRenderService.renderEventSkyView(
                    jd = preview.eventJd,
                    celestialObject1Id = preview.celestialObjectId,
                    celestialObject2Id = preview.celestialObjectId2,
                    eventType = preview.eventType,
                    eventTypeInt = preview.eventTypeInt,
                    jdPosition = jdPosition,
                    isVisible = preview.isVisible,
                    width = DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE,
                    height = DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE
                )?.bitmap

                // A null result from the render service, or a null bitmap inside it, makes the
                // whole method return null.
                bitmap
                    ?.let {
                        downscaleBitmapForUi(
                            it,
                            requestedMaxSide = DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE,
                            logTag = "DashboardFeaturedImage"
                        )
                    }
            } catch (e: Exception) {
                // Failures are logged against the preview's cache key and turned into a null image
                // instead of being propagated.
                Timber.tag("DashboardFeaturedImage")
                    .e(e, "Failed to render dashboard highlight image for %s", preview.cacheKey)
                null
            }
        }
    }

    override suspend fun getFeaturedObjectImage(objectId: String, size: Int, imageUrl: String?): Bitmap? =
        withContext(Dispatchers.IO) {
            try {
                // Null or blank URLs skip the network; a failed or undecodable download also falls
                // through to the local sources below.
                imageUrl?.takeIf { it.isNotBlank() }?.let { url ->
                    loadHeroImageFromUrl(size, url)?.let { return@withContext it }
                }
                // Uses the current date position if there is one, otherwise a copy reset to the
                // present; computeJD is needed so the JD matches the new time; with neither, no
                // image is made.
                val datePosition = positionManager.getCurrentDatePosition()
                    ?: positionManager.getDatePositionCopy()?.apply {
                        dateTime.setMillis(System.currentTimeMillis())
                        computeJD()
                    }
                    ?: return@withContext null
                // The comet check must come before the generic celestial-id check so comet ids go
                // to the comet image loader.
                val bitmap = when {
                    CelestialObjectFactory.isCometId(objectId) -> loadCometImage(objectId, datePosition)
                    // This exact id is routed to the sun image loader; the requested size only
                    // affects the final downscale.
                    objectId == "ID10SolarSystem0" -> dynamicImageService.loadSunImage()
                    DynamicImageService.isCelestialObjectId(objectId) -> {
                        val obj = CelestialObjectFactory.createCelestialObjectAtDate(
                            context, objectId, datePosition
                        ) as? SolarSystemObject

                        // Ids whose created object is not a SolarSystemObject yield no bitmap.
                        if (obj != null) {
                            dynamicImageService.generatePlanetBitmap(obj, datePosition, size)
                        } else {
                            null
                        }
                    }
                    else -> null
                }
                // Every source's bitmap is capped to the requested size before it is returned.
                bitmap?.let { downscaleBitmapForUi(it, size, "DashboardFeaturedImage") }
            } catch (e: Exception) {
                Timber.tag("DashboardFeaturedImage").e(e, "Failed to load dashboard image for %s", objectId)
                null
            }
        }

    /**
     * Decode failures, including a missing resource, become null through runCatching, so callers
     * use their gradient fallbacks.
     */
    private fun loadResourceBitmap(resourceId: Int): Bitmap? = runCatching {
        val options = BitmapFactory.Options().apply {
            // ARGB_8888 keeps the alpha channel, so transparent areas of the drawable stay
            // transparent over the backdrop.
            inPreferredConfig = Bitmap.Config.ARGB_8888
        }
        BitmapFactory.decodeResource(context.resources, resourceId, options)
    }.getOrNull()

    private fun drawSunCorona(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        // The corona drawable is stretched to a square of side 2 × radius around the center.
        val corona = loadResourceBitmap(R.drawable.sun_corona_new)
        if (corona != null) {
            canvas.drawBitmap(
                corona,
                null,
                RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
            return
        }

        val corePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            // Fallback corona: a pale center fading to fully transparent at the given radius, with
            // CLAMP leaving nothing beyond it.
            shader = RadialGradient(
                centerX,
                centerY,
                radius,
                intArrayOf(Color.argb(136, 234, 246, 255), Color.argb(51, 169, 216, 255), Color.TRANSPARENT),
                null,
                Shader.TileMode.CLAMP
            )
        }
        canvas.drawCircle(centerX, centerY, radius, corePaint)
    }

    private fun drawSun(canvas: Canvas, centerX: Float, centerY: Float, radius: Float) {
        val sunBitmap = loadResourceBitmap(R.drawable.raw_sun)
        if (sunBitmap != null) {
            // Trim a small margin around the sun image and crop a centered square from it.
            val minDimension = minOf(sunBitmap.width, sunBitmap.height)
            // The inset is 3.125% of the shorter side, at most a quarter of it; for a 1024-px
            // image, inset 32 gives a centered 960-px crop.
            val inset = (minDimension * 0.03125f).roundToInt().coerceIn(0, minDimension / 4)
            val cropSize = (minDimension - inset * 2).coerceAtLeast(1)
            val left = ((sunBitmap.width - cropSize) / 2).coerceAtLeast(0)
            val top = ((sunBitmap.height - cropSize) / 2).coerceAtLeast(0)
            canvas.drawBitmap(
                sunBitmap,
                Rect(left, top, left + cropSize, top + cropSize),
                RectF(centerX - radius, centerY - radius, centerX + radius, centerY + radius),
                Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)
            )
            return
        }

        // Fallback disc: a gradient from pale yellow at the center to dark orange at the limb.
        val sunPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            shader = RadialGradient(
                centerX,
                centerY,
                radius,
                intArrayOf(Color.rgb(255, 246, 176), Color.rgb(255, 181, 59), Color.rgb(184, 77, 29)),
                null,
                Shader.TileMode.CLAMP
            )
        }
        canvas.drawCircle(centerX, centerY, radius, sunPaint)
    }

    private suspend fun loadCometImage(objectId: String, datePosition: DatePosition): Bitmap? {
        val comet = CelestialObjectFactory.createCelestialObjectAtDate(
            context,
            objectId,
            datePosition
        ) as? CometObject
            ?: return null
        // The trimmed comet name is used as the designation for the image lookup; a blank name
        // means no image.
        val designation = comet.name.trim()
        if (designation.isBlank()) {
            Timber.tag("DashboardFeaturedImage").d("Comet %s has no designation for hero image lookup", objectId)
            return null
        }

        return dynamicImageService.loadCometImage(designation)
    }

    private fun loadHeroImageFromUrl(size: Int, imageUrl: String): Bitmap? {
        return try {
            val request = Request.Builder().url(imageUrl).build()
            // A synchronous call, which suits the IO dispatcher the callers run on; use closes the
            // response on every path.
            httpClient.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    Timber.tag("DashboardFeaturedImage")
                        .d("Failed to load dashboard hero image: HTTP %s", response.code)
                    return@use null
                }
                // A missing body gives null; the bytes are decoded and scaled for the requested
                // size.
                decodeByteArrayScaled("DashboardFeaturedImage", response.body?.bytes() ?: return@use null, size)
            }
        } catch (error: Exception) {
            Timber.tag("DashboardFeaturedImage").e(error, "Failed to load dashboard hero image from %s", imageUrl)
            null
        }
    }

    private fun renderSolarEclipseThumbnail(thumbnail: DashboardSolarEclipseThumbnail): Bitmap? {
        val imageSize = DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE
        // A new 288-px square bitmap is allocated on each call and returned to the caller.
        val bitmap = createBitmap(imageSize, imageSize)
        val canvas = Canvas(bitmap)
        val size = minOf(imageSize, imageSize).toFloat()
        if (size <= 0f) return null

        val centerX = imageSize / 2f
        val centerY = imageSize / 2f
        // Base radius 288 × 0.28 = 80.64 px, and the clamped sunScale keeps it between about 72.6
        // and 88.7 px.
        val sunRadius = size * 0.28f * thumbnail.sunScale.toFloat().coerceIn(0.9f, 1.1f)
        // Moon size and offsets arrive in sun radii and are scaled by the sun radius here; the
        // moon radius is at least 1 px.
        val moonRadius = (sunRadius * thumbnail.moonRadiusInSunRadii.toFloat()).coerceAtLeast(1f)
        val moonCenterX = centerX + sunRadius * thumbnail.moonCenterOffsetXInSunRadii.toFloat()
        // The Y offset is subtracted because canvas y grows downward, so a positive offset moves
        // the moon up.
        val moonCenterY = centerY - sunRadius * thumbnail.moonCenterOffsetYInSunRadii.toFloat()
        val sunBounds = RectF(
            centerX - sunRadius,
            centerY - sunRadius,
            centerX + sunRadius,
            centerY + sunRadius
        )
        // The corner radius is about 66.5 px for a 288-px image and is shared by the clip,
        // backdrop and border.
        val cornerRadius = size * 0.23076923f
        val clipPath = Path().apply {
            addRoundRect(
                RectF(0f, 0f, imageSize.toFloat(), imageSize.toFloat()),
                cornerRadius,
                cornerRadius,
                Path.Direction.CW
            )
        }

        val backdropPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DashboardFeaturedImageProvider.backgroundColor
        }
        // The moon is painted in the backdrop color, so it reads as a dark silhouette cut out of
        // the sun or corona.
        val moonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.FILL
            color = DashboardFeaturedImageProvider.backgroundColor
        }
        val rimPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            // The rim alpha is 87 (255 × 0.34) for a total eclipse and 41 (255 × 0.16) for a
            // partial one.
            color = Color.argb(
                (255f * if (thumbnail.isTotal) 0.34f else 0.16f).roundToInt(),
                255,
                255,
                255
            )
            // 288 × 0.009615385 is about 2.77 px, never below 1 px.
            strokeWidth = (size * 0.009615385f).coerceAtLeast(1f)
        }

        canvas.withClip(clipPath) {
            drawRoundRect(
                RectF(0f, 0f, imageSize.toFloat(), imageSize.toFloat()),
                cornerRadius,
                cornerRadius,
                backdropPaint
            )

            // In a total eclipse no sun disc is drawn: only the corona at 2.1 sun radii, the moon
            // disc and a full faint rim.
            if (thumbnail.isTotal) {
                drawSunCorona(canvas, centerX, centerY, sunRadius * 2.1f)
                canvas.drawCircle(moonCenterX, moonCenterY, moonRadius, moonPaint)
                canvas.drawCircle(centerX, centerY, sunRadius, rimPaint)
                return@withClip
            }

            // Clipping to the sun oval keeps the sun image and the moon disc inside the sun's
            // outline, so the moon never paints outside it.
            val sunClip = Path().apply { addOval(sunBounds, Path.Direction.CW) }
            canvas.withClip(sunClip) {
                drawSun(canvas, centerX, centerY, sunRadius)
                canvas.drawCircle(moonCenterX, moonCenterY, moonRadius, moonPaint)
            }

            // The limb is stroked outside the sun clip so the whole stroke width shows, but only
            // on the part of the limb the moon does not cover.
            drawLimbArc(
                canvas,
                bounds = sunBounds,
                sunRadius = sunRadius,
                throughCenterXOffset = moonCenterX - centerX,
                throughCenterYOffset = moonCenterY - centerY,
                throughRadius = moonRadius,
                paint = rimPaint
            )
        }

        val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            style = Paint.Style.STROKE
            color = Color.argb(
                (255f * 0.1f).roundToInt(),
                255,
                255,
                255
            )
            strokeWidth = (size * 0.009615385f).coerceAtLeast(1f)
        }
        // Insetting by half the stroke width keeps the border inside the bitmap; it is drawn after
        // the clip ends, on top of everything.
        val inset = borderPaint.strokeWidth / 2f
        canvas.drawRoundRect(
            RectF(inset, inset, imageSize - inset, imageSize - inset),
            cornerRadius,
            cornerRadius,
            borderPaint
        )
        return bitmap
    }

    private companion object {
        private const val DASHBOARD_FEATURED_HIGHLIGHT_IMAGE_SIZE = 288

        /**
         * Shared by the backdrop and the moon disc so the moon blends into the background.
         */
        val backgroundColor = Color.rgb(2, 3, 4)

        fun drawLimbArc(
            canvas: Canvas,
            bounds: RectF,
            sunRadius: Float,
            throughCenterXOffset: Float,
            throughCenterYOffset: Float,
            throughRadius: Float,
            paint: Paint
        ) {
            // The distance between the sun and moon centers decides which overlap case applies
            // below.
            val distance = hypot(
                throughCenterXOffset.toDouble(),
                throughCenterYOffset.toDouble()
            ).toFloat()

            // Cases in order: a concentric moon at least as large hides the limb; any other
            // concentric moon, a disjoint moon, or a moon fully inside the sun leaves the whole
            // limb visible; a moon containing the sun hides it; otherwise the discs cross.
            val arc = when {
                distance <= 0f && throughRadius >= sunRadius -> null
                distance <= 0f -> SolarEclipseVisibleLimbArc(0f, 360f)
                distance >= sunRadius + throughRadius -> SolarEclipseVisibleLimbArc(0f, 360f)
                distance + sunRadius <= throughRadius -> null
                distance + throughRadius <= sunRadius -> SolarEclipseVisibleLimbArc(0f, 360f)
                else -> {
                    // atan2 gives the moon's direction in canvas coordinates, in degrees clockwise
                    // from +x, the same convention drawArc uses.
                    val centralAngle = Math.toDegrees(
                        atan2(
                            throughCenterYOffset,
                            throughCenterXOffset
                        ).toDouble()
                    ).toFloat()
                    // By the law of cosines this is the angle at the sun center between the moon
                    // direction and each crossing point. For example, sun radius 80, moon radius
                    // 80 and distance 80 give 0.5, which is 60°.
                    val cosOffset = (
                        (distance * distance + sunRadius * sunRadius - throughRadius * throughRadius) /
                            (2f * sunRadius * distance)
                        ).coerceIn(-1f, 1f)
                    val angularOffset = Math.toDegrees(acos(cosOffset.toDouble())).toFloat()
                    // The covered arc spans twice the offset, centered on the moon direction; in
                    // the example the visible sweep is 240°, starting 60° past the moon direction.
                    val sweep = (360f - angularOffset * 2f).coerceAtLeast(0f)
                    if (sweep <= 0f) {
                        null
                    } else {
                        SolarEclipseVisibleLimbArc(
                            startAngleDegrees = centralAngle + angularOffset,
                            sweepAngleDegrees = sweep
                        )
                    }
                }
            }

            if (arc == null) return

            // A full sweep is drawn as an oval rather than as a 360° arc.
            if (arc.sweepAngleDegrees >= 360f) {
                canvas.drawOval(bounds, paint)
            } else {
                canvas.drawArc(bounds, arc.startAngleDegrees, arc.sweepAngleDegrees, false, paint)
            }
        }
    }
}
