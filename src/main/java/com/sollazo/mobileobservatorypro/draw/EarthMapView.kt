/*
 * Draws an equirectangular Earth map: a day texture, night shading, a sun glow, a moon icon, a
 * crosshair at the observer, and an optional satellite with its upcoming ground track. The user
 * can pan with one finger and zoom with a pinch. When the date or position changes,
 * onDatePositionChanged starts an UpdateContentTask. On its worker thread, buildMapData fills the
 * reused earthMapDataTemp with map positions as texture fractions from 0 to 1. onPostExecute
 * copies that result into earthMapData on the UI thread and redraws. onDraw turns the fractions
 * into canvas pixels through mapX/mapY, so onSizeChanged must have set CANVAS_WIDTH/CANVAS_HEIGHT
 * first.
 */
package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RadialGradient
import android.graphics.Rect
import android.graphics.Shader
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.LinearLayout
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.R
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectCollection
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.Sorting
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.interfaces.DatePositionObserver
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.mobileobservatorypro.tools.BitmapLoader
import com.sollazo.mobileobservatorypro.tools.EarthTextureLayer
import com.sollazo.mobileobservatorypro.tools.EarthTextureLoader
import com.sollazo.mobileobservatorypro.tools.TimeCounter
import java.lang.ref.WeakReference
import kotlin.math.PI
import kotlin.math.sqrt
import org.joda.time.DurationFieldType
import unnamed.CommonHelpers

/**
 * Open for subclasses, which may override buildMapData, drawPositionMarker and initPaints.
 * initPaints runs inside this class's init block, before any subclass properties are initialized,
 * so an override must not rely on its own class's fields.
 */
open class EarthMapView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs),
    DatePositionObserver {

    var model: ObservationStateModel? = null

    /**
     * Per-pixel night mask, one pixel for each texture pixel. buildMapData assigns it on the
     * worker thread in non-simple mode, and drawOverlay draws it with a non-null assertion.
     */
    var bitmapOverlay: Bitmap? = null
    /**
     * Texture size taken from dayBitmap. All map fractions in EarthMapData are relative to this
     * grid, and the overlay mask uses the same width and height.
     */
    val bitmapWidth: Int
    val bitmapHeight: Int
    /**
     * Set in onSizeChanged; both stay 0 until the view is first laid out, and
     * mapX/mapY/updateRects divide by them.
     */
    var CANVAS_WIDTH = 0
    var CANVAS_HEIGHT = 0
    /**
     * Source and destination rectangles for every full-map drawBitmap call; updateRects fills
     * them.
     */
    private val bitmapRect: Rect = Rect()
    private val canvasRect: Rect = Rect()
    /**
     * True when the texture is at least as wide, relative to its height, as the view. Example: a
     * 2048x1024 texture in a 1080x1920 view gives 2.0 >= 0.5625, so the map spans the full width
     * with empty bands above and below.
     */
    var bitmapFitWidth = false
    /**
     * Copy of the last received position; null until the first onDatePositionChanged, and
     * buildMapData asserts it is non-null.
     */
    var datePosition: DatePosition? = null
    var jdPosition: JDPosition = JDPosition()
    /**
     * Snapshot that onDraw reads, replaced only on the UI thread by onPostExecute.
     */
    var earthMapData: EarthMapData? = null
    /**
     * Working buffer that buildMapData writes on the worker thread and reuses while simpleMode
     * stays the same.
     */
    var earthMapDataTemp: EarthMapData? = null
    private var updateTask: UpdateContentTask? = null

    val sunObject = SunObject()
    val moonObject = MoonObject()
    private var satellite: ArtificialSatelliteObject? = null
    /**
     * +1 or -1, set by setSatellite from the orbit inclination. onDraw draws a track segment only
     * when x grows in this direction.
     */
    private var satelliteDirection: Short = 1
    protected val dayBitmap: Bitmap
    protected val nightBitmap: Bitmap
    lateinit var bitmapSatellite: Bitmap
    /**
     * Zoom factor saved at the start of a pinch; the new zoom is this value times the ratio of
     * finger distances.
     */
    var initialZoomLevel = 0f
    /**
     * Kept between 1 and 10 by updateRects; drawing sizes are divided by it so markers keep their
     * on-screen size.
     */
    var zoomFactor = 1.0f
    /**
     * When true, every onDraw forces zoom 10 and centres on the observer, overriding any pan or
     * pinch.
     */
    var zoomOnLocation = false
    /**
     * Pan offsets in unzoomed canvas pixels, clamped by updateRects to plus or minus half the
     * canvas size.
     */
    var xCenterOffset = 0f
    var yCenterOffset = 0f
    private var pinchStartDistance = 0f
    private val pinchCenter = PointF()
    /**
     * 0 means idle, 1 means one-finger pan, 2 means pinch, as set by the touch handlers.
     */
    private var touchMode = 0
    private var prevTouchX = 0f
    private var prevTouchY = 0f
    private var touchX = 0f
    private var touchY = 0f
    /**
     * Width of one moon drawable. Used as the pivot and as the divisor for the moon's draw scale.
     */
    val wMoon: Float
    val timeCounter = TimeCounter(800, 50, 40f)

    /**
     * Chooses the fast terminator line (true) or the per-pixel twilight mask (false). It also
     * decides the size of EarthMapData.overlayColors.
     */
    var simpleMode = false
    var showNight = true
    private var density = 1f

    var objectNamePaint: Paint? = null
    var overlayPaint: Paint? = null
    var mapEarthNightPaint: Paint? = null
    var positionPaint: Paint? = null

    val satelliteSize = 20
    /**
     * Divisor applied to iconSize for the sun and moon radii; see onDraw.
     */
    private val glowRadiusFactor = 7.0f

    init {
        // LinearLayout is a ViewGroup, and a ViewGroup skips onDraw by default; this re-enables
        // it.
        setWillNotDraw(false)
        initPaints()
        dayBitmap = EarthTextureLoader.loadForScreenWidth(context, EarthTextureLayer.DAY)
        nightBitmap = EarthTextureLoader.loadForScreenWidth(context, EarthTextureLayer.NIGHT)
        bitmapSatellite = BitmapLoader.decodeResource(resources, R.drawable.artificial_satellite)
        // Scales the icon to satelliteSize pixels square. onDraw centres it using satelliteSize /
        // 2.
        bitmapSatellite = Bitmap.createScaledBitmap(bitmapSatellite, satelliteSize, satelliteSize, true)
        wMoon = BitmapLoader.decodeResource(context.resources, R.drawable.elongation_000).width.toFloat()
        timeCounter.movementThreshold = 50f
        // Map dimensions come from the day texture. The night texture and overlay are drawn
        // through the same rectangles.
        bitmapHeight = dayBitmap.height
        bitmapWidth = dayBitmap.width
    }

    /**
     * Runs on the AsyncTask worker thread and returns earthMapDataTemp itself, not a copy;
     * onPostExecute makes the copy. The buffer is reallocated only when its simpleMode differs
     * from the current one, because overlayColors is empty in simple mode and width*height long
     * otherwise.
     */
    open fun buildMapData(): EarthMapData {
        val mapData = earthMapDataTemp?.takeIf { it.simpleMode == simpleMode }
            ?: EarthMapData(simpleMode,bitmapWidth,bitmapHeight).also { earthMapDataTemp = it }
        val position = datePosition!!
        // Degrees to radians.
        val observerLongitudeRad = position.longitudeDeg * 0.017453292f
        val observerLatitudeRad = position.latitudeDeg * 0.017453292f

        // Example: longitude 90° is 1.5708 rad, giving u = 0.5 + 0.25 = 0.75; latitude 45° is
        // 0.7854 rad, giving v = 0.5 - 0.25 = 0.25.
        mapData.observerX = longitudeToTexture(observerLongitudeRad)
        mapData.observerY = latitudeToTexture(observerLatitudeRad)

        val satelliteObject = satellite
        if (satelliteObject != null) {
            val satelliteCoordinates = satelliteObject.getCoordinates(position)
            // The satellite's x is stored as 2π - x before mapping. Example: x = π/2 gives 3π/2,
            // which maps to u = 1.25 and is wrapped to 0.25.
            val satelliteLongitudeRad =
                ((2.0 * Math.PI) - satelliteCoordinates.x).toFloat()
            val satelliteLatitudeRad = satelliteCoordinates.y.toFloat()
            mapData.satelliteX = longitudeToTexture(satelliteLongitudeRad)
            mapData.satelliteY = latitudeToTexture(satelliteLatitudeRad)

            // Build track
            val trackDate = datePosition!!.copy()

            // Takes 100 samples, one minute apart, starting at the current
            // date. onDraw joins consecutive samples into 99 segments.
            for (i in 0..99) {
                val trackCoordinates =
                    satelliteObject.getCoordinates(trackDate)
                val trackLongitudeRad =
                    ((2.0 * Math.PI) - trackCoordinates.x).toFloat()
                val trackLatitudeRad = trackCoordinates.y.toFloat()
                val trackX = longitudeToTexture(trackLongitudeRad)
                val trackY = latitudeToTexture(trackLatitudeRad)
                mapData.trackX[i] = trackX
                mapData.trackY[i] = trackY
                mapData.isSunLit[i] = satelliteObject.hasValidOrbit()
                // Advances the working copy, not datePosition, so the sun and moon below still use
                // the current time.
                trackDate.add(DurationFieldType.minutes(), 1)
            }
        }

        // Sun and moon positions on the map
        sunObject.updatePosition(position)

        val sunCoordinates = sunObject.equatorialCoordinates
        val ra = sunCoordinates.x
        val dec = sunCoordinates.y
        // Sun hour angle for this observer. Below it is subtracted from the observer longitude in
        // the same radian units.
        val sunHourAngle = Ephemeris.getHourAngle(
            position,
            ra
        )
        moonObject.updatePosition(position)
        val moonCoordinates = moonObject.equatorialCoordinates
        val moonRightAscension = moonCoordinates.x
        val moonDeclination = moonCoordinates.y
        val hourAngle = Ephemeris.getHourAngle(
            position,
            moonRightAscension
        )
        // The sun sits over the longitude where its hour angle would be zero. Example: observer at
        // 0 rad with hour angle 0.5 gives -0.5 rad, so u = 0.5 - 0.0796 ≈ 0.42.
        val sunLongitude = (observerLongitudeRad - sunHourAngle).toFloat()
        // The sub-solar latitude equals the sun's declination.
        val sunLatitude = dec.toFloat()
        val sunRawX =
            longitudeToTexture(sunLongitude)
        val sunRawY = latitudeToTexture(sunLatitude)
        mapData.sunX = sunRawX
        mapData.sunY = sunRawY
        val moonLongitude = (observerLongitudeRad - hourAngle).toFloat()
        val moonLatitude = moonDeclination.toFloat()
        mapData.moonX = longitudeToTexture(moonLongitude)
        mapData.moonY = latitudeToTexture(moonLatitude)
        if (simpleMode) {
            // Keeps onDraw on drawTerminator for this snapshot.
            mapData.nightComputationReady = false

            // Build sun altitude line
            val coordinates = Coordinates3D()
            val resultHorizontal = Coordinates3D()

            // Goes around the horizon at zero altitude in 240 steps. Because it divides by 239,
            // the first and last steps both land on a full turn, 0 and 2π. Each point is converted
            // with the sub-solar longitude and the sun's declination, and the result is stored as
            // a map longitude and latitude.
            for (i2 in 0..239) {
                coordinates.x = (2.0 * Math.PI) * i2 / 239.0 // test longitude
                coordinates.y = 0.0 // test latitude

                Ephemeris.setEquatorialFromHorizontal(
                    coordinates,
                    observerLongitudeRad - sunHourAngle, // hour angle
                    dec,
                    resultHorizontal
                )
                mapData.sunAltitudeZeroX[i2] = longitudeToTexture(resultHorizontal.x.toFloat())
                mapData.sunAltitudeZeroY[i2] = latitudeToTexture(resultHorizontal.y.toFloat())
            }
            // Puts the 240 points in order across the map. drawTerminator joins them in index
            // order from the left edge to the right edge.
            Sorting.cocktailSortFloats(
                mapData.sunAltitudeZeroX,
                mapData.sunAltitudeZeroY
            )
        } else {
            // Stays false until bitmapOverlay has been assigned below, so onDraw uses
            // drawTerminator until then.
            mapData.nightComputationReady = false
            var idx = 0
            // Computed once, outside the roughly bitmapWidth*bitmapHeight calls in the loop.
            val th = Ephemeris.getCachedSiderealTime(position)

            // Row-major fill, idx = y * bitmapWidth + x, which matches the pixel layout
            // Bitmap.createBitmap(int[], width, height, config) expects.
            for (y in 0..<bitmapHeight) {
                // Row 0 is +π/2 (north), the middle row is 0, and rows run toward -π/2.
                val lat = (0.5f - y.toFloat() / bitmapHeight) * PI.toFloat()

                for (x in 0..<bitmapWidth) {
                    // Column 0 is +π and the right edge approaches -π. This is the negation of the
                    // (u - 0.5)·2π longitude that longitudeToTexture inverts.
                    val lon = (-(x.toFloat() / bitmapWidth) + 0.5f) * (2.0f * PI.toFloat())
                    // Sun altitude at this pixel, converted from radians to degrees.
                    val altitude =
                        Ephemeris.getAltitudeFromBehavior(
                            th,
                            lon,
                            lat,
                            ra,
                            dec,
                            ObjectCoordinatesManager.altitudeRefractionCalculator
                        ) * 57.29577951308232
                    // The alpha values remove the day texture: overlayPaint uses DST_OUT, and the
                    // night texture is later drawn behind with DST_OVER. Sunlit pixels get alpha
                    // 0. The civil, nautical and astronomical twilight bands get 100, 150 and 200.
                    // Full night gets 255. Example: an altitude of -8° gets alpha 150, removing
                    // about 59% of the day pixel.
                    if (altitude > 0) {
                        mapData.overlayColors[idx] = 0
                    } else if (altitude > -6) {
                        mapData.overlayColors[idx] = Color.argb(
                            100,
                            255,
                            255,
                            255
                        )
                    } else if (altitude > -12) {
                        mapData.overlayColors[idx] = Color.argb(
                            150,
                            255,
                            255,
                            255
                        )
                    } else if (altitude > -18) {
                        mapData.overlayColors[idx] = Color.argb(
                            200,
                            255,
                            255,
                            255
                        )
                    } else {
                        mapData.overlayColors[idx] = Color.argb(
                            255,
                            0,
                            0,
                            0
                        )
                    }
                    ++idx
                }
            }

            // A new bitmap is built on each run and assigned straight to the view field from the
            // worker thread.
            bitmapOverlay = Bitmap.createBitmap(
                mapData.overlayColors,
                bitmapWidth,
                bitmapHeight,
                Bitmap.Config.ARGB_8888
            )
            mapData.nightComputationReady = true
        }
        return mapData
    }

    /**
     * Clamps zoom to 1–10 and each pan offset to half the canvas size, then sets the draw
     * rectangles. Example: CANVAS_WIDTH 1080 with xCenterOffset -700 is clamped to -540.
     */
    private fun updateRects() {
        if (zoomFactor < 1f) {
            zoomFactor = 1f
        } else if (zoomFactor > 10f) {
            zoomFactor = 10f
        }

        if (xCenterOffset < -CANVAS_WIDTH / 2) {
            xCenterOffset = -CANVAS_WIDTH / 2.0f
        } else if (xCenterOffset > CANVAS_WIDTH / 2) {
            xCenterOffset = CANVAS_WIDTH / 2.0f
        }

        if (yCenterOffset < -CANVAS_HEIGHT / 2) {
            yCenterOffset = -CANVAS_HEIGHT / 2.0f
        } else if (yCenterOffset > CANVAS_HEIGHT / 2) {
            yCenterOffset = CANVAS_HEIGHT / 2.0f
        }

        val imgW = bitmapWidth
        val imgH = bitmapHeight
        val scaledHalfH = 0.5f * CANVAS_HEIGHT * imgW / CANVAS_WIDTH
        val scaledHalfW = 0.5f * CANVAS_WIDTH * imgH / CANVAS_HEIGHT

        if (bitmapFitWidth) {
            bitmapRect.set(
                0,
                (0.5f * imgH - scaledHalfH).toInt(),
                imgW,
                (0.5f * imgH + scaledHalfH).toInt()
            )
        } else {
            bitmapRect.set(
                (0.5f * imgW - scaledHalfW).toInt(),
                0,
                (0.5f * imgW + scaledHalfW).toInt(),
                imgH
            )
        }
        // The source covers the whole texture and the destination covers the whole view.
        // drawScaledBitmap and drawOverlay then restore the texture's aspect ratio with a canvas
        // scale.
        bitmapRect.set(0, 0, bitmapWidth, bitmapHeight)
        canvasRect.set(0, 0, CANVAS_WIDTH, CANVAS_HEIGHT)
    }

    /**
     * Turns a texture fraction into an unzoomed canvas x; zoom and pan come from the canvas
     * transform set in onDraw. Example: texture 2048x1024 in a 1920x720 view (not fit-width) gives
     * fittedW = 1440, so x = 0 lands at 240 and x = 0.5 at 960.
     */
    protected fun mapX(x: Float): Float {
        if (!bitmapFitWidth) {
            val fittedW = (bitmapWidth.toFloat() * CANVAS_HEIGHT) / bitmapHeight
            return CANVAS_WIDTH / 2.0f + x * fittedW - fittedW / 2.0f
        }
        return x * CANVAS_WIDTH
    }

    /**
     * Example: texture 2048x1024 in a 1080x1920 view (fit-width) gives fittedH = 540, so y = 0
     * lands at 690 and y = 1 at 1230.
     */
    protected fun mapY(y: Float): Float {
        if (bitmapFitWidth) {
            val fittedH = (bitmapHeight.toFloat() * CANVAS_WIDTH) / bitmapWidth
            return CANVAS_HEIGHT / 2.0f + y * fittedH - fittedH / 2.0f
        }
        return y * CANVAS_HEIGHT
    }

    /** Draws a full-map bitmap, scaled to keep the texture's aspect ratio.  */
    protected fun drawScaledBitmap(canvas: Canvas, bmp: Bitmap, paint: Paint?) {
        // The bitmap is stretched over the full canvasRect, then squeezed about the centre on one
        // axis. Example: 1080x1920 view with a 2:1 texture gives scaleY = 0.5625 * 0.5 = 0.28125,
        // so the map is 540 pixels tall, matching mapY's fittedH.
        if (bitmapFitWidth) {
            val scaleY =
                (CANVAS_WIDTH.toFloat() / CANVAS_HEIGHT) * (bitmapHeight.toFloat() / bitmapWidth)
            val pivotX = CANVAS_WIDTH / 2.0f
            val pivotY = CANVAS_HEIGHT / 2.0f
            // Restoring in finally keeps the one-axis scale from affecting later drawing, even if
            // drawBitmap throws.
            val save = canvas.save()
            canvas.scale(1.0f, scaleY, pivotX, pivotY)
            try {
                canvas.drawBitmap(bmp, bitmapRect, canvasRect, paint)
            } finally {
                canvas.restoreToCount(save)
            }
        } else {
            val scaleX =
                (CANVAS_HEIGHT.toFloat() / CANVAS_WIDTH) * (bitmapWidth.toFloat() / bitmapHeight)
            val pivotX = CANVAS_WIDTH / 2.0f
            val pivotY = CANVAS_HEIGHT / 2.0f
            val save = canvas.save()
            canvas.scale(scaleX, 1.0f, pivotX, pivotY)
            try {
                canvas.drawBitmap(bmp, bitmapRect, canvasRect, paint)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Uses the same scale and rectangles as drawScaledBitmap, so each mask pixel lines up with its
     * texture pixel. onDraw calls it only when nightComputationReady is set.
     */
    protected fun drawOverlay(canvas: Canvas, paint: Paint?) {
        if (bitmapFitWidth) {
            val scaleY =
                (CANVAS_WIDTH.toFloat() / CANVAS_HEIGHT) * (bitmapHeight.toFloat() / bitmapWidth)
            val pivotX = CANVAS_WIDTH / 2.0f
            val pivotY = CANVAS_HEIGHT / 2.0f
            val save = canvas.save()
            canvas.scale(1.0f, scaleY, pivotX, pivotY)
            try {
                canvas.drawBitmap(bitmapOverlay!!, bitmapRect, canvasRect, paint)
            } finally {
                canvas.restoreToCount(save)
            }
        } else {
            val scaleX =
                (CANVAS_HEIGHT.toFloat() / CANVAS_WIDTH) * (bitmapWidth.toFloat() / bitmapHeight)
            val pivotX = CANVAS_WIDTH / 2.0f
            val pivotY = CANVAS_HEIGHT / 2.0f
            val save = canvas.save()
            canvas.scale(scaleX, 1.0f, pivotX, pivotY)
            try {
                canvas.drawBitmap(bitmapOverlay!!, bitmapRect, canvasRect, paint)
            } finally {
                canvas.restoreToCount(save)
            }
        }
    }

    /**
     * Draws a circle of radius 10/zoom with four ticks running from r to 3r. After the canvas
     * scale it stays 10 pixels on screen; for example, at zoom 4 the radius is 2.5 canvas units.
     * It reads earthMapData with a non-null assertion, so call it only when that snapshot exists,
     * as onDraw does.
     */
    open fun drawPositionMarker(canvas: Canvas) {
        if (datePosition == null) {
            return
        }

        val centerX = mapX(earthMapData!!.observerX)
        val centerY = mapY(earthMapData!!.observerY)
        val crosshairSize = 10.0f
        val currentCrosshairSize = crosshairSize / (zoomFactor)
        positionPaint!!.strokeWidth = 2.0f / (zoomFactor)
        canvas.drawCircle(centerX, centerY, currentCrosshairSize, positionPaint!!)
        canvas.drawLine(
            centerX - (currentCrosshairSize * 3),
            centerY,
            centerX - currentCrosshairSize,
            centerY,
            positionPaint!!
        )
        canvas.drawLine(
            centerX + (currentCrosshairSize * 3),
            centerY,
            centerX + currentCrosshairSize,
            centerY,
            positionPaint!!
        )
        canvas.drawLine(
            centerX,
            centerY - (currentCrosshairSize * 3),
            centerX,
            centerY - currentCrosshairSize,
            positionPaint!!
        )
        canvas.drawLine(
            centerX,
            centerY + (currentCrosshairSize * 3),
            centerX,
            centerY + currentCrosshairSize,
            positionPaint!!
        )
    }

    /** Draws the simple sun-line and night area (fast, approximate).  */
    protected fun drawTerminator(canvas: Canvas) {
        if (earthMapData == null) {
            return
        }

        // Must equal the length of sunAltitudeZeroX/Y filled by buildMapData.
        val steps = 240
        val bottomY = CANVAS_HEIGHT.toFloat()
        val path = Path()
        val linePath = Path()
        // Tracks the highest point of the line on screen (smallest y), used to fill the northern
        // night cap.
        var minSunY = 10000f

        for (i in 0..<steps) {
            val x = mapX(earthMapData!!.sunAltitudeZeroX[i])
            val y = mapY(earthMapData!!.sunAltitudeZeroY[i])

            if (y < minSunY) {
                minSunY = y
            }

            // Starts at the bottom-left corner, so the closed path is the area below the line.
            if (i == 0) {
                path.moveTo(0f, bottomY)
                path.lineTo(0f, y)
                path.lineTo(x, y)
                linePath.moveTo(0f, y)
                linePath.lineTo(x, y)
            } else if (i == steps - 1) {
                path.lineTo(x, y)
                path.lineTo(CANVAS_WIDTH.toFloat(), y)
                path.lineTo(CANVAS_WIDTH.toFloat(), bottomY)
                linePath.lineTo(x, y)
                linePath.lineTo(CANVAS_WIDTH.toFloat(), y)
            } else {
                path.lineTo(x, y)
                linePath.lineTo(x, y)
            }
        }

        path.close()

        canvas.drawPath(linePath, terminatorPaint)

        // A texture y of 0.5 or more puts the sub-solar point at or south of the equator, so night
        // lies on the northern side. There the view fills everything above the highest line point
        // and everything outside the polygon; otherwise it fills only the polygon below the line.
        // nightPaint erases the day texture where it paints.
        if (earthMapData!!.sunY >= 0.5)
        {
            canvas.drawRect(
                0f,
                0f,
                CANVAS_WIDTH.toFloat(),
                minSunY,
                nightPaint
            )
            path.fillType = Path.FillType.INVERSE_WINDING
        } else
        {
            path.fillType = Path.FillType.WINDING
        }
        canvas.drawPath(path, nightPaint)
    }

    /**
     * Builds every paint; called from init and again from setWidth. Display density is read here
     * for text sizes.
     */
    open fun initPaints() {
        density = resources.displayMetrics.density
        baseTextPaint = Paint().also {
            it.color = Color.argb(255, 200, 200, 200)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
            it.textAlign = Paint.Align.CENTER
        }
        objectNamePaint = CommonHelpers.setTextSizeAndCreatePaint(density, 13f, baseTextPaint).also {
            it.color = Color.argb(200, 255, 255, 255)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
            it.textAlign = Paint.Align.LEFT
        }
        // DST_OUT: where the overlay's alpha is high, the day texture already drawn is removed.
        overlayPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 11f, objectNamePaint!!).also {
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        // DST_OVER: the night texture is drawn behind what is already there, so it shows only
        // where day pixels were removed or are missing.
        mapEarthNightPaint = Paint().also {
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OVER)
        }
        gridPaint = Paint().also {
            it.color = Color.argb(200, 200, 200, 200)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
            it.textAlign = Paint.Align.CENTER
        }
        labelPaint = CommonHelpers.setTextSizeAndCreatePaint(density, 12f, gridPaint).also {
            it.color = Color.argb(100, 200, 200, 200)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
        }
        trackPaint = Paint().also {
            it.color = Color.argb(255, 255, 255, 255)
            it.style = Paint.Style.FILL
            it.strokeWidth = (2f)
            it.isAntiAlias = true
        }
        // Simple-mode counterpart of overlayPaint: opaque DST_OUT, so filled areas remove the day
        // texture completely.
        nightPaint = Paint().also {
            it.color = Color.argb(255, 0, 0, 0)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
            it.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
        }
        terminatorPaint = Paint().also {
            it.color = Color.argb(255, 0, 0, 0)
            it.style = Paint.Style.STROKE
            it.strokeWidth = (2f)
            it.isAntiAlias = true
        }
        // No shader here; onDraw attaches a new RadialGradient on every frame.
        glowPaint = Paint().also {
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
        }
        iconPaint = Paint().also {
            it.color = Color.argb(255, 255, 255, 255)
            it.style = Paint.Style.FILL
            it.strokeWidth = (1f)
            it.isAntiAlias = true
        }
        // Its stroke width is overwritten by drawPositionMarker on each call to follow the zoom.
        positionPaint = Paint().also {
            it.color = Color.argb(255, 255, 0, 0)
            it.style = Paint.Style.STROKE
            it.strokeWidth = (2f)
            it.isAntiAlias = true
            it.textAlign = Paint.Align.CENTER
        }
    }

    /**
     * These lateinit paints are declared after the init block but have no initializers, so values
     * assigned by initPaints during init are kept.
     */
    private lateinit var gridPaint: Paint
    private lateinit var trackPaint: Paint
    private lateinit var nightPaint: Paint
    private lateinit var terminatorPaint: Paint
    private lateinit var glowPaint: Paint
    private lateinit var iconPaint: Paint
    private lateinit var baseTextPaint: Paint
    private lateinit var labelPaint: Paint

    private var iconSize: Float = 0f

    /**
     * Example: width 1080 gives iconSize 180, so at zoom 1 the sun radius is 180 / 14 ≈ 12.9 and
     * the moon radius is 180 / 7 ≈ 25.7.
     */
    fun setWidth(width: Float) {
        iconSize = (width / 12.0f) * 2.0f
        initPaints()
    }

    /**
     * Ignores a position that equals the current one unless the chart moved. Otherwise it stores a
     * copy for the worker thread, cancels any running task and starts a new one. A cancelled
     * AsyncTask gets onCancelled instead of onPostExecute, so its result is not published.
     */
    final override fun onDatePositionChanged(
        datePosition: DatePosition,
        jdPosition: JDPosition,
        chartMoved: Boolean
    ) {
        if (datePosition == this.datePosition && !chartMoved) {
            return
        }

        this.datePosition = datePosition.copy()

        updateTask?.cancel(true)
        updateTask = UpdateContentTask(this)
        updateTask!!.execute()
    }

    /**
     * The drawing order matters. The day texture goes down first, then the night shading erases
     * parts of it, then sun, moon, marker, satellite and track. The night texture comes last
     * because DST_OVER only fills what earlier layers left empty or partly transparent.
     */
    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Center on observer location at fully zoomed in
        if (zoomOnLocation && earthMapData != null) {
            val observerW = earthMapData!!.observerX
            val observerH = earthMapData!!.observerY
            zoomFactor = 10.0f
            xCenterOffset = (observerW - 0.5f) * CANVAS_WIDTH
            yCenterOffset = (observerH - 0.5f) * CANVAS_WIDTH * 0.5f
        }

        // Apply uniform scaling centered on the view
        val cw = CANVAS_WIDTH
        val ch = CANVAS_HEIGHT
        // A canvas point p ends up at centre + zoom·(p - offset - centre). This is why the pan
        // handlers divide finger movement by zoomFactor.
        canvas.scale(zoomFactor, zoomFactor, (cw / 2.0f), (ch / 2.0f))
        // Move the view by the current center offsets
        canvas.translate(-xCenterOffset, -yCenterOffset)

        drawScaledBitmap(canvas, dayBitmap, objectNamePaint)

        if (earthMapData != null) {
            if (showNight) {
                // Falls back to the terminator line until a per-pixel mask is ready for this
                // snapshot.
                if (simpleMode || !earthMapData!!.nightComputationReady) {
                    drawTerminator(canvas)
                } else {
                    drawOverlay(canvas, overlayPaint)
                }
            }

            val sunRadiusPixels =
                iconSize / (glowRadiusFactor * 2.0f * zoomFactor)
            val colors =
                intArrayOf(
                    Color.argb(255, 255, 255, 135),
                    Color.argb(255, 255, 255, 135),
                    Color.argb(255, 242, 242, 128),
                    Color.argb(255, 216, 216, 114)
                )
            val stops =
                floatArrayOf(
                    0.0f,
                    0.5f,
                    0.75f,
                    1.0f
                )
            // Gradient centred on the sun with the same radius as the circle; CLAMP holds the edge
            // colour beyond it.
            val glowShader = RadialGradient(
                mapX(earthMapData!!.sunX),
                mapY(earthMapData!!.sunY),
                sunRadiusPixels,
                colors,
                stops,
                Shader.TileMode.CLAMP
            )
            glowPaint.shader = glowShader
            canvas.drawCircle(
                mapX(earthMapData!!.sunX),
                mapY(earthMapData!!.sunY),
                sunRadiusPixels,
                glowPaint
            )

            // Passes wMoon / 2 as the pivot and moonRadiusPixels / wMoon as the scale. Example:
            // iconSize 180, zoom 1 and wMoon 100 give 25.7 / 100 ≈ 0.257.
            val moonRadiusPixels =
                iconSize / (zoomFactor * glowRadiusFactor)
            val moonX = mapX(earthMapData!!.moonX)
            val moonY = mapY(earthMapData!!.moonY)
            val moonBitmap = BitmapLoader.decodeResource(
                context.resources, moonObject.getIconResId(context)
            )

            DrawingTools.drawMirroredBitmap(
                canvas,
                moonBitmap,
                moonX,
                moonY,
                wMoon / 2,
                wMoon / 2,
                moonRadiusPixels / wMoon,
                moonRadiusPixels / wMoon,
                iconPaint
            )

            // Draw crosshair at the observer location
            drawPositionMarker(canvas)

            // The icon's top edge is placed half its size above the point, so it is centred
            // vertically and horizontally. It is not divided by zoom, so it grows on screen as the
            // user zooms in.
            if (earthMapData != null && satellite != null) {
                val centerX = mapX(earthMapData!!.satelliteX)
                val halfIcon = satelliteSize / 2f
                val centerY =
                    mapY(earthMapData!!.satelliteY) - halfIcon
                canvas.drawBitmap(
                    bitmapSatellite,
                    centerX - halfIcon,
                    centerY,
                    objectNamePaint
                )
            }

            if (earthMapData != null && satellite != null) {
                // Draw satellite track
                for (i in 0..98) {
                    val x0 = mapX(earthMapData!!.trackX[i])
                    val y0 = mapY(earthMapData!!.trackY[i])
                    val x1 = mapX(earthMapData!!.trackX[i + 1])
                    val y1 = mapY(earthMapData!!.trackY[i + 1])

                    if (earthMapData!!.isSunLit[i]) {
                        trackPaint.setARGB(255, 255, 255, 255)
                    } else {
                        trackPaint.setARGB(255, 150, 50, 100)
                    }
                    // Skips segments that move against the satellite's direction, such as the jump
                    // across the map edge. Example: direction +1 with x0 = 1060 and x1 = 15 is not
                    // drawn.
                    if (x1 * satelliteDirection > x0 * satelliteDirection) {
                        canvas.drawLine(x0, y0, x1, y1, trackPaint)
                    }
                }
            }

            if (showNight) {
                drawScaledBitmap(canvas, nightBitmap, mapEarthNightPaint)
            }
        }
    }

    fun setCancel(cancelIt: Boolean) {}

    /**
     * Expects the Bundle written by onSaveInstanceState; any other Parcelable fails the cast. From
     * API 33 it uses the typed getParcelable overload. Restored offsets and zoom are clamped the
     * next time updateRects runs.
     */
    final override fun onRestoreInstanceState(savedState: Parcelable) {
        val chartBundle = savedState as Bundle
        super.onRestoreInstanceState(
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                chartBundle.getParcelable("default", Parcelable::class.java)
            else
                chartBundle.getParcelable("default"))
        xCenterOffset = chartBundle.getFloat("xCenterOffset")
        yCenterOffset = chartBundle.getFloat("yCenterOffset")
        zoomFactor = chartBundle.getFloat("zoomFactor")
        simpleMode = chartBundle.getBoolean("isSimpleMode")
    }

    /**
     * The keys must match the ones read in onRestoreInstanceState.
     */
    final override fun onSaveInstanceState(): Parcelable {
        val chartBundle = Bundle()
        val defaultState = super.onSaveInstanceState()
        chartBundle.putParcelable("default", defaultState)
        chartBundle.putFloat("xCenterOffset", xCenterOffset)
        chartBundle.putFloat("yCenterOffset", yCenterOffset)
        chartBundle.putFloat("zoomFactor", zoomFactor)
        chartBundle.putBoolean("isSimpleMode", simpleMode)

        return chartBundle
    }

    final override fun onSizeChanged(width: Int, height: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(width, height, oldw, oldh)
        CANVAS_WIDTH = width
        CANVAS_HEIGHT = height
        // Example: a 2048x1024 texture (2.0) in a 1920x1080 view (1.78) gives fit-width; in a
        // 1080x1920 view (0.5625) it also gives fit-width.
        bitmapFitWidth = (bitmapWidth.toFloat() / bitmapHeight) >= (width.toFloat() / height)
        updateRects()
    }

    /**
     * Runs a small touch state machine. DOWN enters pan mode and POINTER_DOWN enters pinch mode,
     * recording the start distance and zoom. MOVE acts only once timeCounter reports isLongPress.
     * POINTER_UP goes back to idle. UP counts as a click when no long press fired and the finger
     * stayed still. It always returns true, so the view consumes every event.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_MOVE -> {
                if (timeCounter.isLongPress) {
                    // Handle pinch-to-zoom
                    if (touchMode == 2) { // 2 is pinch mode
                        // Example: a pinch that starts at 200 px and zoom 2 and moves to 300 px
                        // gives zoom 3; updateRects then caps it at 10. Distances of 4 px or less
                        // are ignored.
                        val currentDistance = pinchSpan(event)
                        if (currentDistance > 4f) {
                            // Calculate the new zoom factor based on the ratio of the current distance to the initial distance
                            zoomFactor = (initialZoomLevel * Math.pow(
                                currentDistance.toDouble() / pinchStartDistance,
                                1.0
                            ))
                                .toFloat()

                            timeCounter.updateMovement(event.x - prevTouchX, event.y - prevTouchY)
                            prevTouchX = touchX
                            prevTouchY = touchY
                            updateRects()
                            invalidate()
                            return true
                        }
                    }

                    // Handle single finger drag (pan)
                    touchX = event.x
                    touchY = event.y
                    val dx = touchX - prevTouchX
                    val dy = touchY - prevTouchY
                    timeCounter.updateMovement(dx, dy)
                    if (touchMode == 1) { // 1 is panning mode
                        if (!timeCounter.isStill) {
                            // Dividing by zoom keeps the content under the finger. Example: a 100
                            // px drag at zoom 4 moves the offset 25 canvas units. Moving right
                            // lowers the offset, and the translate then shifts the map right.
                            xCenterOffset -= dx / zoomFactor
                            yCenterOffset -= dy / zoomFactor
                        }
                    }

                    prevTouchX = touchX
                    prevTouchY = touchY
                    updateRects()
                    invalidate()
                    return true
                }
            }

            MotionEvent.ACTION_DOWN -> {
                // Starts timing for the press and movement checks used by MOVE and UP.
                timeCounter.onPress(event.x, event.y)
                touchX = event.x
                touchY = event.y
                touchMode = 1 // Start in panning mode
                prevTouchX = touchX
                prevTouchY = touchY
                updateRects()
                return true
            }

            MotionEvent.ACTION_POINTER_DOWN -> {
                val distance = pinchSpan(event)
                pinchStartDistance = distance
                initialZoomLevel = zoomFactor
                touchMode = 2 // Switch to pinch-to-zoom mode
                if (distance > 10f && event.pointerCount >= 2) {
                    // Calculate the center point between the two fingers
                    val x = event.getX(0) + event.getX(1)
                    val y = event.getY(0) + event.getY(1)
                    pinchCenter.set(x / 2.0f, y / 2.0f)
                }
                return true
            }

            MotionEvent.ACTION_POINTER_UP -> {
                // Lifting either finger leaves both pan and pinch, so the remaining finger does
                // nothing until a new DOWN.
                touchMode = 0 // Exit zoom mode when a pointer is lifted
                invalidate()
                updateRects()
                return true
            }

            MotionEvent.ACTION_UP -> {
                if (touchMode != 0) {
                    // A short, still touch counts as a click.
                    if (!timeCounter.longPressFired && timeCounter.isStill) {
                        super.performClick() // Trigger click event
                        touchMode = 0 // Exit pan mode
                        timeCounter.onRelease()
                        prevTouchX = touchX
                        prevTouchY = touchY
                        touchMode = 0 // Exit pan mode
                        updateRects()
                        invalidate()
                        return true
                    } else if (timeCounter.isLongPress) {
                        if (touchMode == 2) { // 2 is pinch mode
                            val currentDistance = pinchSpan(event)
                            if (currentDistance > 4f) {
                                // Calculate the new zoom factor based on the ratio of the current distance to the initial distance
                                zoomFactor = (initialZoomLevel * Math.pow(
                                    currentDistance.toDouble() / pinchStartDistance,
                                    1.0
                                ))
                                    .toFloat()
                                timeCounter.updateMovement(
                                    event.x - prevTouchX,
                                    event.y - prevTouchY
                                )
                                prevTouchX = touchX
                                prevTouchY = touchY
                                updateRects()
                                invalidate()
                                return true
                            }
                        }

                        // Handle single finger drag (pan)
                        touchX = event.x
                        touchY = event.y
                        val dx = touchX - prevTouchX
                        val dy = touchY - prevTouchY
                        timeCounter.updateMovement(dx, dy)
                        if (touchMode == 1) { // 1 is panning mode
                            if (!timeCounter.isStill) {
                                xCenterOffset -= dx / zoomFactor
                                yCenterOffset -= dy / zoomFactor
                            }
                        }

                        prevTouchX = touchX
                        prevTouchY = touchY
                        updateRects()
                        invalidate()
                        return true
                    } else {
                        return true
                    }
                }
            }

            else -> {}
        }
        return true
    }

    /**
     * Null is ignored, so an existing satellite stays set. The new satellite appears on the map
     * only after the next buildMapData run. Inclination above π/2 selects direction -1; for
     * example, 98° ≈ 1.71 rad.
     */
    fun setSatellite(satellite: ArtificialSatelliteObject?) {
        if (null == satellite) {
            return
        }
        this.satellite = satellite
        satelliteDirection = if (satellite.inclination > Math.PI * 0.5) -1 else 1
    }

    fun setCelestialObjectCollection(celestialObjectCollection: CelestialObjectCollection?) {
    }

    /**
     * Holds one map state in texture fractions: x from 0 to 1 wrapped around longitude, y from 0
     * at the north pole to 1 at the south. Track arrays hold 100 samples and terminator arrays
     * hold 240 points. overlayColors holds width*height pixels, or is empty in simple mode.
     */
    class EarthMapData {
        var moonX = 0f
        var moonY = 0f
        var observerX = 0f
        var observerY = 0f
        var satelliteX = 0f
        var satelliteY = 0f
        var sunX = 0f
        var sunY = 0f
        val trackX: FloatArray
        val trackY: FloatArray
        var nightComputationReady = false
        val simpleMode: Boolean
        val bitmapWidth: Int
        val bitmapHeight: Int
        val isSunLit: BooleanArray
        val sunAltitudeZeroX: FloatArray
        val sunAltitudeZeroY: FloatArray
        val overlayColors: IntArray

        /**
         * Copying constructor: every array is copied into a newly allocated one, so the snapshot
         * shares no buffers with the reused working instance. Source arrays must be at least 100,
         * 240 and (non-simple) width*height long.
         */
        constructor(
            moonX: Float,
            moonY: Float,
            observerX: Float,
            observerY: Float,
            satelliteX: Float,
            satelliteY: Float,
            sunX: Float,
            sunY: Float,
            trackX: FloatArray,
            trackY: FloatArray,
            isSunLit: BooleanArray,
            overlayColors: IntArray,
            sunAltitudeZeroX: FloatArray,
            sunAltitudeZeroY: FloatArray,
            nightComputationReady: Boolean,
            simpleMode: Boolean,
            bitmapWidth: Int,
            bitmapHeight: Int
        ) {
            this.simpleMode = simpleMode
            this.bitmapWidth = bitmapWidth
            this.bitmapHeight = bitmapHeight
            this.moonX = moonX
            this.moonY = moonY
            this.observerX = observerX
            this.observerY = observerY
            this.satelliteX = satelliteX
            this.satelliteY = satelliteY
            this.sunX = sunX
            this.sunY = sunY
            this.nightComputationReady = nightComputationReady
            this.trackX = FloatArray(100)
            this.trackY = FloatArray(100)
            this.isSunLit = BooleanArray(100)
            System.arraycopy(trackX, 0, this.trackX, 0, 100)
            System.arraycopy(trackY, 0, this.trackY, 0, 100)
            System.arraycopy(isSunLit, 0, this.isSunLit, 0, 100)
            this.sunAltitudeZeroX = FloatArray(240)
            this.sunAltitudeZeroY = FloatArray(240)
            System.arraycopy(sunAltitudeZeroX, 0, this.sunAltitudeZeroX, 0, 240)
            System.arraycopy(sunAltitudeZeroY, 0, this.sunAltitudeZeroY, 0, 240)
            // In simple mode the source colours are not copied.
            if (simpleMode) {
                this.overlayColors = IntArray(0)
            } else {
                this.overlayColors = IntArray(bitmapWidth * bitmapHeight)
                System.arraycopy(overlayColors, 0, this.overlayColors, 0, bitmapWidth * bitmapHeight)
            }
        }

        /**
         * Allocating constructor used by buildMapData; all arrays start zero-filled.
         */
        constructor(isSimpleMode: Boolean, bitmapWidth: Int, bitmapHeight: Int) {
            this.simpleMode = isSimpleMode
            this.bitmapWidth = bitmapWidth
            this.bitmapHeight = bitmapHeight
            trackX = FloatArray(100)
            trackY = FloatArray(100)
            isSunLit = BooleanArray(100)
            sunAltitudeZeroX = FloatArray(240)
            sunAltitudeZeroY = FloatArray(240)

            if (isSimpleMode) {
                overlayColors = IntArray(0)
            } else {
                overlayColors = IntArray(bitmapWidth * bitmapHeight)
            }
        }
    }

    /**
     * Holds the view through a WeakReference so a pending task does not keep a detached view
     * alive; if the view is gone, the task does nothing.
     */
    class UpdateContentTask : AsyncTask<Void, Void, Any> {
        private val viewReference: WeakReference<EarthMapView?>

        constructor(view: EarthMapView) : super() {
            viewReference = WeakReference(view)
        }

        /**
         * Worker thread; returns null when the view has been collected.
         */
        override fun doInBackground(vararg params: Void?): EarthMapData? {
            val view = viewReference.get() ?: return null
            view.setCancel(false)

            return view.buildMapData()
        }

        override fun onCancelled() {
            val view = viewReference.get()

            view?.setCancel(true)
        }

        /**
         * Runs on the UI thread. Copying here means a later buildMapData run, which writes into
         * earthMapDataTemp, cannot change the snapshot that onDraw reads.
         */
        override fun onPostExecute(result: Any?) {
            val s = result as EarthMapData?
            val view = viewReference.get()
            if (view == null || s == null) {
                return
            }
            val skyMapData = EarthMapData(
                s.moonX,
                s.moonY,
                s.observerX,
                s.observerY,
                s.satelliteX,
                s.satelliteY,
                s.sunX, s.sunY,
                s.trackX, s.trackY,
                s.isSunLit,
                s.overlayColors,
                s.sunAltitudeZeroX,
                s.sunAltitudeZeroY,
                s.nightComputationReady,
                s.simpleMode,
                s.bitmapWidth, s.bitmapHeight
            )
            view.earthMapData = skyMapData
            view.invalidate()
        }
    }

    companion object {
        /**
         * Maps -π..π to 0..1 with a single wrap. Example: 3π/2 gives 1.25, wrapped to 0.25; -4 rad
         * gives -0.137, wrapped to 0.863. Inputs more than one turn outside that range stay
         * outside 0..1.
         */
        internal fun longitudeToTexture(longitudeRad: Float): Float {
            var u = 0.5f + longitudeRad / (2.0f * PI.toFloat())
            if (u > 1.0f) {
                u -= 1.0f
            } else if (u < 0.0f) {
                u += 1.0f
            }
            return u
        }

        /**
         * +π/2 maps to 0 and -π/2 to 1, with no clamping.
         */
        internal fun latitudeToTexture(latitudeRad: Float): Float {
            return 0.5f - latitudeRad / (PI.toFloat())
        }

        /**
         * Distance between pointers 0 and 1, or 0 with fewer than two pointers. Example: (100,
         * 200) and (400, 600) give 500.
         */
        private fun pinchSpan(event: MotionEvent): Float {
            if (event.pointerCount < 2) {
                return 0f
            }
            val deltaX = event.getX(0) - event.getX(1)
            val deltaY = (event.getY(0) - event.getY(1)).toDouble()
            return sqrt(deltaY * deltaY + deltaX * deltaX).toFloat()
        }
    }
}
