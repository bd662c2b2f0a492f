package com.sollazo.mobileobservatorypro.draw

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View
import com.sollazo.mobileobservatorypro.astronomy.MoonDrawProperties
import com.sollazo.mobileobservatorypro.astronomy.MoonPositions

/**
 * The moons' spiral chart (layouts jupiter_moons_spiral, saturn_moons_spiral): time runs down the
 * view, one row band per entry of [MoonsSpiralData.positions] (evenly spaced time steps), and each
 * moon's east-west offset from the planet (x in planet radii, west to the right unless flipped)
 * makes a curve around the planet's band. With [setShowVisibility], the stretches where a moon is
 * hidden behind the planet are drawn faint. Saturn's band is drawn with its rings. The host learns
 * the view's pixel size through [OnSizeChangedListener] to compute one time step per pixel row.
 */
class MoonSpiralDraw(context: Context, attrs: AttributeSet?) : View(context, attrs) {

    fun interface OnSizeChangedListener {
        fun onSpiralSizeChanged(width: Int, height: Int)
    }

    /** Viewport: horizontal zoom and pixel offsets (written directly by the reset buttons). */
    @JvmField var zoom = 1f
    @JvmField var offsetX = 0f
    @JvmField var offsetY = 0f

    private var properties: MoonDrawProperties? = null
    private var fieldWidthKm = 1f
    private var compact = false
    private var data: MoonsSpiralData? = null
    private var orientationEastWest = false
    private var showVisibility = false
    private var saturn = false
    private var drawRedSpot = false
    private var sizeListener: OnSizeChangedListener? = null
    private var lastTouchX = 0f
    private var lastTouchY = 0f

    private val planetPaint = Paint().apply { color = Color.rgb(120, 100, 70) }
    private val ringPaint = Paint().apply { color = Color.argb(110, 200, 180, 140) }
    private val curvePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
    }
    private val labelPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12f * resources.displayMetrics.scaledDensity
    }
    private val path = Path()

    private val scaleDetector = ScaleGestureDetector(context, object : ScaleGestureDetector.SimpleOnScaleGestureListener() {
        override fun onScale(detector: ScaleGestureDetector): Boolean {
            zoom = (zoom * detector.scaleFactor).coerceIn(MIN_ZOOM, MAX_ZOOM)
            invalidate()
            return true
        }
    })

    /**
     * [properties] give the planet radius in km (properties.angle, as MoonDrawProperties.set
     * stores it) and the moons; [fieldWidthKm] is the distance the width spans at zoom 1; a
     * [compact] chart writes no moon names.
     */
    fun setMoonDrawProperties(properties: MoonDrawProperties, fieldWidthKm: Float, compact: Boolean) {
        this.properties = properties
        this.fieldWidthKm = fieldWidthKm
        this.compact = compact
        invalidate()
    }

    fun setMoonsSpiralData(data: MoonsSpiralData) {
        this.data = data
        invalidate()
    }

    fun setOrientationEastWest(flipped: Boolean) {
        orientationEastWest = flipped
        invalidate()
    }

    fun setShowVisibility(show: Boolean) {
        showVisibility = show
        invalidate()
    }

    /** Saturn's band carries its rings. */
    fun setSaturn(saturn: Boolean) {
        this.saturn = saturn
        invalidate()
    }

    /** Kept for Jupiter's chart; the spiral data carry no Red Spot longitude, so nothing is drawn for it. */
    fun setDrawRedSpot(draw: Boolean) {
        drawRedSpot = draw
    }

    fun setOnSizeChangedListener(listener: OnSizeChangedListener?) {
        sizeListener = listener
        if (listener != null && width > 0 && height > 0) listener.onSpiralSizeChanged(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        sizeListener?.onSpiralSizeChanged(w, h)
    }

    /** Screen x of an offset of [x] planet radii. */
    private fun screenX(x: Float, radiusKm: Float): Float {
        val sign = if (orientationEastWest) -1f else 1f
        return width / 2f + offsetX + sign * x * radiusKm * width / fieldWidthKm * zoom
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val properties = properties ?: return
        val radiusKm = properties.angle
        val halfBand = radiusKm * width / fieldWidthKm * zoom
        val centreX = width / 2f + offsetX
        if (saturn) canvas.drawRect(centreX - halfBand * SATURN_RING_RADII, 0f, centreX + halfBand * SATURN_RING_RADII, height.toFloat(), ringPaint)
        canvas.drawRect(centreX - halfBand, 0f, centreX + halfBand, height.toFloat(), planetPaint)

        val steps: List<MoonPositions> = data?.positions?.filterIsInstance<MoonPositions>() ?: return
        if (steps.isEmpty()) return
        val rowHeight = height.toFloat() / steps.size
        val moonCount = minOf(properties.moons.size, steps.minOf { it.positions.size })
        for (moon in 0 until moonCount) {
            curvePaint.color = MOON_COLORS[moon % MOON_COLORS.size]
            // One path per run of equal visibility, so hidden stretches can be drawn faint.
            var runHidden: Boolean? = null
            path.reset()
            steps.forEachIndexed { row, step ->
                val hidden = showVisibility && step.shadowFlags.getOrElse(moon) { false }
                val x = screenX(step.positions[moon].x, radiusKm)
                val y = offsetY + (row + 0.5f) * rowHeight
                if (hidden != runHidden) {
                    if (runHidden != null) {
                        path.lineTo(x, y)
                        drawRun(canvas, runHidden == true)
                    }
                    path.reset()
                    path.moveTo(x, y)
                    runHidden = hidden
                } else {
                    path.lineTo(x, y)
                }
            }
            drawRun(canvas, runHidden == true)
            if (!compact) {
                labelPaint.color = curvePaint.color
                val first = steps.first().positions[moon].x
                canvas.drawText(context.getString(properties.getMoon(moon).nameResId), screenX(first, radiusKm), offsetY + labelPaint.textSize, labelPaint)
            }
        }
    }

    private fun drawRun(canvas: Canvas, hidden: Boolean) {
        val color = curvePaint.color
        if (hidden) curvePaint.alpha = HIDDEN_ALPHA
        canvas.drawPath(path, curvePaint)
        curvePaint.color = color
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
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
                invalidate()
            }
        }
        return true
    }

    companion object {
        /** Outer edge of Saturn's A ring in planet radii. */
        private const val SATURN_RING_RADII = 2.27f
        private const val HIDDEN_ALPHA = 60
        private const val MIN_ZOOM = 0.25f
        private const val MAX_ZOOM = 40f
        private val MOON_COLORS = intArrayOf(
            Color.rgb(255, 214, 102), Color.rgb(120, 200, 255), Color.rgb(255, 140, 120),
            Color.rgb(160, 230, 140), Color.rgb(220, 160, 255), Color.rgb(255, 255, 255),
        )
    }
}
