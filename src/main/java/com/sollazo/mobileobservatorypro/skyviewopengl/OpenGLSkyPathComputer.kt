package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Dialog
import android.content.Context
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.skyview.SkyPathType
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.FloatBuffer
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.floor
import kotlin.math.sin
import kotlin.math.sqrt

/**
 * Computes the path of the selected object across the sky for the chosen [skyPathType], at the
 * time and place of [jdPosition]; [pathOwner] (the sky map's path layer) uploads and draws it.
 * Each point is the object's topocentric RA/Dec from the kernel (fillCoordinates) at the point's
 * time. RADec paths stay among the stars (a point a day for 61 days); the other types show where
 * the object stands above the horizon: a point's RA is moved by the sidereal time gone by since
 * [jdPosition] (its hour angle is kept), so the drawer's projection of the frame puts it at the
 * point's azimuth and altitude. AzAlt covers 12 hours either side of now, DayPath the local day
 * (both a point every 10 minutes, a tick every hour; satellites a point a minute over two hours),
 * the constant-sun-altitude types the moments of 61 days when the Sun stands as high as now on
 * the same side of the meridian (a tick a day).
 */
class OpenGLSkyPathComputer(
    @JvmField val openGLLoader: OpenGLLoader,
    @JvmField val pathOwner: OpenGLSkyPath,
    private val skyViewDrawer: SkyViewOpenGLDrawer,
) {
    /** The sky map's observation state (the drawer's). */
    val observationStateModel: ObservationStateModel
        get() = skyViewDrawer.observationState

    var skyPathType: SkyPathType = SkyPathType.RADec
    var isPathVisible = false
    var selectedObject: CelestialObject? = null
    /** The time and place the path is computed for. */
    val jdPosition = JDPosition()
    var pathDialog: Dialog? = null
    lateinit var sunAltitudeDialog: Dialog
    /** The path labels sit at the ticks' ends (shader uniform). */
    @JvmField var anchorLabelAtTickEnd = false
    var active = true

    /** The JD of each path point; [skyPathVertices] holds their RA/Dec (radians) as drawn. */
    var pathTimes = DoubleArray(0)
    /** The points as one line strip (RA, Dec). */
    var skyPathVertices = FloatArray(0)
    var skyPathBuffer: FloatBuffer? = null
    /** Line pieces (RA, Dec pairs) above the horizon at night, in daylight, and below the horizon. */
    var dayVisibleVertices = FloatArray(0)
    var dayVisibleBuffer: FloatBuffer? = null
    var dayDaylightVertices = FloatArray(0)
    var dayDaylightBuffer: FloatBuffer? = null
    var dayNotVisibleVertices = FloatArray(0)
    var dayNotVisibleBuffer: FloatBuffer? = null
    /** Tick lines across the path: per vertex the tick end (RA, Dec), the path point, its index, the side (-1, 1). */
    var tickVertices = FloatArray(0)
    var tickBuffer: FloatBuffer? = null
    /** Arrows where the object rises or sets: per vertex the arrow's vertex (RA, Dec) and the crossing. */
    var riseSetArrowVertices = FloatArray(0)
    var riseSetArrowBuffer: FloatBuffer? = null
    /** Grows with every computation, so that the layer uploads each result once. */
    @Volatile var version = 0

    private val sun = SunObject()
    private val scratch = Coordinates3D()
    private var computedFor: Triple<CelestialObject?, SkyPathType, Double>? = null

    /** Takes the observation state's selected object and shows its path of [skyPathType]. */
    fun updatePath(context: Context?, force: Boolean) {
        selectedObject = observationStateModel.selectedObject
        isPathVisible = selectedObject != null
        computePaths(context, force)
    }

    /**
     * Computes the path again when the object, the type or the time changed (always when [force]);
     * an invisible path or no object empties it.
     */
    fun computePaths(context: Context?, force: Boolean) {
        val celestialObject = selectedObject
        if (!active || !isPathVisible || celestialObject == null) {
            if (pathTimes.isNotEmpty()) fill(DoubleArray(0), FloatArray(0), BooleanArray(0))
            computedFor = null
            return
        }
        val key = Triple(celestialObject, skyPathType, jdPosition.jd)
        if (!force && key == computedFor) return
        computedFor = key
        val times = sampleTimes(celestialObject)
        val points = FloatArray(times.size * 2)
        val horizontal = skyPathType != SkyPathType.RADec
        val position = jdPosition.copy()
        val nowSiderealTime = jdPosition.siderealTime
        val tickEvery = BooleanArray(times.size)
        val step = if (times.size > 1) times[1] - times[0] else 1.0
        for (i in times.indices) {
            position.jd = times[i]
            celestialObject.fillCoordinates(position, scratch)
            // The hour angle of the point's time, put on the sky of jdPosition
            val ra = if (horizontal) scratch.x + nowSiderealTime - position.siderealTime else scratch.x
            points[i * 2] = wrap(ra).toFloat()
            points[i * 2 + 1] = scratch.y.toFloat()
            tickEvery[i] = step >= 0.5 || abs((times[i] - times[0]) * 24.0 - Math.round((times[i] - times[0]) * 24.0)) < 1e-6
        }
        fill(times, points, tickEvery)
    }

    /** The times of the path's points for the type and the object. */
    private fun sampleTimes(celestialObject: CelestialObject): DoubleArray {
        val jd = jdPosition.jd
        return when (skyPathType) {
            SkyPathType.NoPath -> DoubleArray(0)
            SkyPathType.RADec -> DoubleArray(61) { jd + it - 30 }
            SkyPathType.AzAlt, SkyPathType.DayPath -> {
                if (CelestialObjectFactory.isArtificialSatelliteId(celestialObject.name)) {
                    return DoubleArray(121) { jd + (it - 60) / 1440.0 }
                }
                // DayPath: from the local midnight that starts the day of jdPosition
                val start = if (skyPathType == SkyPathType.DayPath) {
                    floor(jd + 0.5 + jdPosition.timezoneOffset) - 0.5 - jdPosition.timezoneOffset
                } else {
                    jd - 0.5
                }
                DoubleArray(145) { start + it / 144.0 }
            }
            else -> constantSunAltitudeTimes(jd)
        }
    }

    /**
     * For each of 61 days around [jd], the moment near the same clock time when the Sun stands as
     * high as at [jd] (Newton's steps on its altitude); days when it never does are left out.
     */
    private fun constantSunAltitudeTimes(jd: Double): DoubleArray {
        val target = sunAltitude(jd)
        val times = ArrayList<Double>()
        for (day in -30..30) {
            var t = jd + day
            var found = false
            for (iteration in 0 until 8) {
                val h = 1.0 / 1440.0
                val slope = (sunAltitude(t + h) - sunAltitude(t - h)) / (2 * h)
                if (abs(slope) < 1e-6) break
                val delta = (sunAltitude(t) - target) / slope
                t -= delta.coerceIn(-0.05, 0.05)
                if (abs(delta) < 1e-5) {
                    found = true
                    break
                }
            }
            if (found && abs(t - (jd + day)) < 0.25) times.add(t)
        }
        return times.toDoubleArray()
    }

    private val sunPosition = JDPosition()

    /** The Sun's altitude (radians, geometric) at [jd] at the place of [jdPosition]. */
    private fun sunAltitude(jd: Double): Double {
        jdPosition.copyTo(sunPosition)
        sunPosition.jd = jd
        sun.fillCoordinates(sunPosition, scratch)
        return altitude(scratch.x, scratch.y, sunPosition.siderealTime)
    }

    private fun altitude(ra: Double, dec: Double, siderealTime: Double): Double {
        val lat = jdPosition.latitudeRad
        return asin((sin(lat) * sin(dec) + cos(lat) * cos(dec) * cos(siderealTime - ra)).coerceIn(-1.0, 1.0))
    }

    /**
     * The line strip, the pieces by visibility (the horizon types), the ticks and the rise/set
     * arrows from the points; then the buffers.
     */
    private fun fill(times: DoubleArray, points: FloatArray, ticks: BooleanArray) {
        val n = times.size
        val horizontal = skyPathType != SkyPathType.RADec
        val nowSiderealTime = jdPosition.siderealTime
        val objectAltitude = DoubleArray(n) { altitude(points[it * 2].toDouble(), points[it * 2 + 1].toDouble(), nowSiderealTime) }
        val visible = ArrayList<Float>()
        val daylight = ArrayList<Float>()
        val notVisible = ArrayList<Float>()
        val arrows = ArrayList<Float>()
        if (horizontal) {
            for (i in 0 until n - 1) {
                val target = when {
                    objectAltitude[i] + objectAltitude[i + 1] < 0 -> notVisible
                    sunAltitude((times[i] + times[i + 1]) / 2) > CIVIL_TWILIGHT -> daylight
                    else -> visible
                }
                target.addAll(listOf(points[i * 2], points[i * 2 + 1], points[i * 2 + 2], points[i * 2 + 3]))
                if ((objectAltitude[i] < 0) != (objectAltitude[i + 1] < 0)) {
                    val f = (objectAltitude[i] / (objectAltitude[i] - objectAltitude[i + 1])).toFloat()
                    addArrow(arrows, points, i, f)
                }
            }
        }
        val tickList = ArrayList<Float>()
        for (i in 0 until n) {
            if (!ticks[i]) continue
            val (nx, ny) = normal(points, i)
            val dec = points[i * 2 + 1]
            for (side in intArrayOf(-1, 1)) {
                tickList.addAll(listOf(points[i * 2] + side * nx * TICK_HALF_LENGTH / cos(dec), dec + side * ny * TICK_HALF_LENGTH,
                    points[i * 2], dec, i.toFloat(), side.toFloat()))
            }
        }
        pathTimes = times
        skyPathVertices = points
        skyPathBuffer = bufferOf(points)
        dayVisibleVertices = visible.toFloatArray()
        dayVisibleBuffer = bufferOf(dayVisibleVertices)
        dayDaylightVertices = daylight.toFloatArray()
        dayDaylightBuffer = bufferOf(dayDaylightVertices)
        dayNotVisibleVertices = notVisible.toFloatArray()
        dayNotVisibleBuffer = bufferOf(dayNotVisibleVertices)
        tickVertices = tickList.toFloatArray()
        tickBuffer = bufferOf(tickVertices)
        riseSetArrowVertices = arrows.toFloatArray()
        riseSetArrowBuffer = bufferOf(riseSetArrowVertices)
        version++
    }

    /** An arrow head where the piece from point [i] crosses the horizon, [f] of the way, pointing along the path. */
    private fun addArrow(arrows: MutableList<Float>, points: FloatArray, i: Int, f: Float) {
        val dRa = wrap((points[i * 2 + 2] - points[i * 2]).toDouble() + PI).toFloat() - PI.toFloat()
        val ra = points[i * 2] + f * dRa
        val dec = points[i * 2 + 1] + f * (points[i * 2 + 3] - points[i * 2 + 1])
        val (dx, dy) = direction(points, i)
        val c = cos(dec)
        for (side in intArrayOf(-1, 1)) {
            val wx = -dx * ARROW_LENGTH - side * dy * ARROW_LENGTH * 0.6f
            val wy = -dy * ARROW_LENGTH + side * dx * ARROW_LENGTH * 0.6f
            arrows.addAll(listOf(ra + wx / c, dec + wy, ra, dec, ra, dec, ra, dec))
        }
    }

    /** The unit direction of the path at point [i] on the sky (east, north). */
    private fun direction(points: FloatArray, i: Int): Pair<Float, Float> {
        val n = points.size / 2
        val a = if (i + 1 < n) i else i - 1
        if (a < 0) return 1f to 0f
        val dRa = wrap((points[a * 2 + 2] - points[a * 2]).toDouble() + PI) - PI
        val x = (dRa * cos(points[i * 2 + 1].toDouble())).toFloat()
        val y = points[a * 2 + 3] - points[a * 2 + 1]
        val length = sqrt(x * x + y * y)
        return if (length > 0f) (x / length) to (y / length) else 1f to 0f
    }

    private fun normal(points: FloatArray, i: Int): Pair<Float, Float> {
        val (dx, dy) = direction(points, i)
        return -dy to dx
    }

    private fun wrap(angle: Double): Double = ((angle % (2 * PI)) + 2 * PI) % (2 * PI)

    private fun bufferOf(values: FloatArray): FloatBuffer {
        val buffer = ByteBuffer.allocateDirect(values.size * 4).order(ByteOrder.nativeOrder()).asFloatBuffer()
        buffer.put(values).position(0)
        return buffer
    }

    companion object {
        /** The Sun this high or higher makes daylight (civil twilight, radians). */
        private val CIVIL_TWILIGHT = Math.toRadians(-6.0)
        /** Half a tick's length and an arrow's length on the sky (radians). */
        private const val TICK_HALF_LENGTH = 0.006f
        private const val ARROW_LENGTH = 0.012f
    }
}
