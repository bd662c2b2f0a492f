package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions
import kotlin.math.max

/**
 * The planet with its moons as seen in the sky at one instant (layouts jupiter_moons,
 * saturn_moons: basisMoonDraw). [moonPositions] hold each moon's apparent place in planet radii
 * (x to the west, y to the north, z away from the observer); the view spans [configure]'s field
 * width in kilometres across its width, times the viewport zoom. North is up and west right unless
 * the orientation flags flip an axis. Moons hidden behind the planet are not drawn; with
 * [showEvents] a moon's shadow on the disc is drawn as a dark dot.
 */
class MoonDraw(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    /** Told of every zoom or drag the user makes, so a host can keep the viewport. */
    fun interface OnViewportChangeListener {
        fun onViewportChanged(zoom: Float, offsetX: Float, offsetY: Float)
    }

    var moonPositions: MoonPositions? = null
    var orientationEastWest = false
    var orientationNorthSouth = false
    var showEvents = true
    var touchDisabled = true

    private var properties: MoonDrawProperties? = null
    private var fieldWidthKm = 1f
    private var options = 0
    private var zoom = 1f
    private var offsetX = 0f
    private var offsetY = 0f
    private var viewportListener: OnViewportChangeListener? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val planetPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.rgb(214, 190, 150) }
    private val moonPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.WHITE }
    private val shadowPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { color = Color.BLACK }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = Color.LTGRAY
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }
    private val discRect = RectF()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            viewportChanged()
            return true
        }
    })

    /**
     * [properties] name the planet (its radius in km is properties.angle, as MoonDrawProperties.set
     * stores it), its image and the moons with their drawn diameters in km; [fieldWidthKm] is the
     * distance the view's width spans at zoom 1; [options] may hold [LABEL_MODE].
     */
    fun configure(properties: MoonDrawProperties, fieldWidthKm: Float, options: Int) {
        this.properties = properties
        this.fieldWidthKm = fieldWidthKm
        this.options = options
        invalidate()
    }

    fun setViewport(zoom: Float, offsetX: Float, offsetY: Float) {
        this.zoom = zoom.coerceIn(MIN_ZOOM, MAX_ZOOM)
        this.offsetX = offsetX
        this.offsetY = offsetY
        invalidate()
    }

    fun resetViewport() {
        setViewport(1f, 0f, 0f)
        viewportListener?.onViewportChanged(zoom, offsetX, offsetY)
    }

    fun setOnViewportChangeListener(listener: OnViewportChangeListener?) {
        viewportListener = listener
    }

    /** Pixels per kilometre at the current zoom. */
    private fun pixelsPerKm(): Float = width / fieldWidthKm * zoom

    /** Screen position of a place given in planet radii, in [out] (x, y). */
    private fun toScreen(x: Float, y: Float, radiusKm: Float, out: FloatArray) {
        val scale = pixelsPerKm() * radiusKm
        val east = if (orientationEastWest) -1f else 1f
        val north = if (orientationNorthSouth) -1f else 1f
        out[0] = width / 2f + offsetX + east * x * scale
        out[1] = height / 2f + offsetY - north * y * scale
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val properties = properties ?: return
        val radiusKm = properties.angle
        val discRadius = radiusKm * pixelsPerKm()
        val centre = FloatArray(2)
        toScreen(0f, 0f, radiusKm, centre)
        val positions = moonPositions
        val order = if (positions != null && positions.sortedIndices.size == positions.positions.size + 1) {
            positions.sortedIndices.toList()
        } else {
            (0..(positions?.positions?.size ?: 0)).toList()
        }
        val place = FloatArray(2)
        // Far bodies first: index 0 is the planet, index i moon i - 1.
        for (index in order) {
            if (index == 0) {
                discRect.set(centre[0] - discRadius, centre[1] - discRadius, centre[0] + discRadius, centre[1] + discRadius)
                val image = properties.maskBitmap ?: properties.bitmap
                if (image != null) canvas.drawBitmap(image, null, discRect, null) else canvas.drawOval(discRect, planetPaint)
                if (showEvents && positions != null) drawShadows(canvas, positions, radiusKm)
                continue
            }
            positions ?: continue
            val moon = index - 1
            if (moon >= positions.positions.size || moon >= properties.moons.size) continue
            if (positions.shadowFlags.getOrElse(moon) { false }) continue
            val p = positions.positions[moon]
            toScreen(p.x, p.y, radiusKm, place)
            val moonRadius = max(MIN_MOON_RADIUS_PX, properties.getMoonSize(moon) / 2f * pixelsPerKm())
            canvas.drawCircle(place[0], place[1], moonRadius, moonPaint)
            if (options and LABEL_MODE != 0) {
                canvas.drawText(context.getString(properties.getMoon(moon).nameResId), place[0], place[1] + moonRadius + labelPaint.textSize, labelPaint)
            }
        }
    }

    /** The shadow of each moon that casts one on the disc, where the ephemeris puts it (velocities). */
    private fun drawShadows(canvas: Canvas, positions: MoonPositions, radiusKm: Float) {
        val place = FloatArray(2)
        for (moon in positions.positions.indices) {
            if (!positions.occultedFlags.getOrElse(moon) { false }) continue
            val p = positions.velocities[moon]
            toScreen(p.x, p.y, radiusKm, place)
            val size = properties?.sizes?.getOrNull(moon) ?: 0f
            canvas.drawCircle(place[0], place[1], max(MIN_MOON_RADIUS_PX, size / 2f * pixelsPerKm()), shadowPaint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (touchDisabled) return super.onTouchEvent(event)
        scaleDetector.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                lastTouchX = event.x
                lastTouchY = event.y
            }
            MotionEvent.ACTION_MOVE -> if (!scaleDetector.isInProgress && event.pointerCount == 1) {
                offsetX += event.x - lastTouchX
                offsetY += event.y - lastTouchY
                lastTouchX = event.x
                lastTouchY = event.y
                viewportChanged()
            }
        }
        return true
    }

    private fun viewportChanged() {
        invalidate()
        viewportListener?.onViewportChanged(zoom, offsetX, offsetY)
    }

    companion object {
        /** configure option: write each moon's name under it. */
        const val LABEL_MODE = 1
        private const val MIN_ZOOM = 0.25f
        private const val MAX_ZOOM = 40f
        private const val MIN_MOON_RADIUS_PX = 2f
    }
}
