package com.sollazo.mobileobservatorypro.skyviewopengl

import android.app.Dialog
import android.content.Context
import androidx.preference.PreferenceManager
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.ArtificialSatelliteObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.format.DateFormats
import com.sollazo.mobileobservatorypro.fontMeshCreator.GUIText
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshCreatorData
import com.sollazo.mobileobservatorypro.fontMeshCreator.TextMeshData
import com.sollazo.mobileobservatorypro.interfaces.ObservationStateModel
import com.sollazo.skyview.PreferenceItemCheckBox
import com.sollazo.skyview.SkyPathType
import org.joda.time.DateTime
import org.joda.time.DateTimeUtils
import org.joda.time.DateTimeZone
import unnamed.TextMeshDataProvider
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
    /** Satellites: the whole path (line pieces) and its pieces in sunlight and in the Earth's shadow. */
    var satelliteBaseVertices = FloatArray(0)
    var satelliteBaseBuffer: FloatBuffer? = null
    var sunlitVertices = FloatArray(0)
    var sunlitBuffer: FloatBuffer? = null
    var shadowVertices = FloatArray(0)
    var shadowBuffer: FloatBuffer? = null
    /** Markers (layout as the ticks): a diamond at each labelled point and one at the object's place now. */
    var objectVertices = FloatArray(0)
    var objectBuffer: FloatBuffer? = null
    var currentObjectVertices = FloatArray(0)
    var currentObjectBuffer: FloatBuffer? = null
    /** Arrows along the path that show which way the object moves (layout as the rise/set arrows). */
    var arrowVertices = FloatArray(0)
    var arrowBuffer: FloatBuffer? = null
    /** The labels: dates or hours beside the labelled ticks, the times at the rise/set arrows. */
    var labelMesh: TextMeshData? = null
    var riseSetLabelMesh: TextMeshData? = null
    /** Satellites: the times the satellite enters or leaves the Earth's shadow, shown with the satellite labels. */
    var showSatelliteLabels = false
    val importantSatelliteLabels = ArrayList<GUIText>()
    var importantLabelMesh: TextMeshData? = null
    private val labelMeshData by lazy { TextMeshDataProvider(this, 0).invoke() as TextMeshCreatorData }
    private val riseSetLabelMeshData by lazy { TextMeshDataProvider(this, 1).invoke() as TextMeshCreatorData }
    private val importantLabelMeshData by lazy { TextMeshDataProvider(this, 2).invoke() as TextMeshCreatorData }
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
            if (pathTimes.isNotEmpty()) fill(DoubleArray(0), FloatArray(0), BooleanArray(0), null)
            computedFor = null
            return
        }
        val key = Triple(celestialObject, skyPathType, jdPosition.jd)
        if (!force && key == computedFor) return
        computedFor = key
        if (context != null) {
            showSatelliteLabels = PreferenceItemCheckBox.ShowSatelliteLabels.getCurrentValue(
                SkyViewStylePreferences.wrapPreferences(PreferenceManager.getDefaultSharedPreferences(context)))
        }
        val times = sampleTimes(celestialObject)
        val points = FloatArray(times.size * 2)
        val horizontal = skyPathType != SkyPathType.RADec
        val position = jdPosition.copy()
        val nowSiderealTime = jdPosition.siderealTime
        val tickEvery = BooleanArray(times.size)
        val step = if (times.size > 1) times[1] - times[0] else 1.0
        val satellite = (celestialObject as? ArtificialSatelliteObject)?.satellite
        val sunlit = if (satellite != null) BooleanArray(times.size) else null
        for (i in times.indices) {
            position.jd = times[i]
            celestialObject.fillCoordinates(position, scratch)
            // The propagation of the point's time tells whether the satellite is outside the Earth's shadow
            if (sunlit != null) sunlit[i] = satellite!!.satelliteWrapper?.satellite?.stateCount != 0
            // The hour angle of the point's time, put on the sky of jdPosition
            val ra = if (horizontal) scratch.x + nowSiderealTime - position.siderealTime else scratch.x
            points[i * 2] = wrap(ra).toFloat()
            points[i * 2 + 1] = scratch.y.toFloat()
            tickEvery[i] = step >= 0.5 || abs((times[i] - times[0]) * 24.0 - Math.round((times[i] - times[0]) * 24.0)) < 1e-6
        }
        // The object's place now (this also leaves the object at the frame's time)
        position.jd = jdPosition.jd
        celestialObject.fillCoordinates(position, scratch)
        fill(times, points, tickEvery, sunlit, floatArrayOf(wrap(scratch.x).toFloat(), scratch.y.toFloat()))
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
     * The line strip, the pieces by visibility (the horizon types) and by sunlight (satellites),
     * the ticks, the rise/set arrows, the markers (at the labelled ticks and at [current], the
     * object's place now), the direction arrows and the labels from the points; then the buffers.
     */
    private fun fill(times: DoubleArray, points: FloatArray, ticks: BooleanArray, sunlit: BooleanArray?, current: FloatArray? = null) {
        val n = times.size
        val horizontal = skyPathType != SkyPathType.RADec
        val nowSiderealTime = jdPosition.siderealTime
        val objectAltitude = DoubleArray(n) { altitude(points[it * 2].toDouble(), points[it * 2 + 1].toDouble(), nowSiderealTime) }
        val visible = ArrayList<Float>()
        val daylight = ArrayList<Float>()
        val notVisible = ArrayList<Float>()
        val arrows = ArrayList<Float>()
        val zone = jdPosition.timeZone
        val riseSetLabels = ArrayList<GUIText>()
        val satellitePieces = ArrayList<Float>()
        val sunlitPieces = ArrayList<Float>()
        val shadowPieces = ArrayList<Float>()
        importantSatelliteLabels.clear()
        if (sunlit != null) {
            for (i in 0 until n - 1) {
                val piece = listOf(points[i * 2], points[i * 2 + 1], points[i * 2 + 2], points[i * 2 + 3])
                satellitePieces.addAll(piece)
                (if (sunlit[i] && sunlit[i + 1]) sunlitPieces else shadowPieces).addAll(piece)
                if (sunlit[i] != sunlit[i + 1]) importantSatelliteLabels.add(label(timeLabel(times[i + 1], zone), piece, 2))
            }
        }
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
                    riseSetLabels.add(label(timeLabel(times[i] + f * (times[i + 1] - times[i]), zone), arrows, arrows.size - 4))
                }
            }
        }
        val tickList = ArrayList<Float>()
        val markers = ArrayList<Float>()
        val labels = ArrayList<GUIText>()
        // Daily points get a label every fifth day, hourly ticks each
        val daily = n > 1 && times[1] - times[0] >= 0.5
        var tickCount = 0
        for (i in 0 until n) {
            if (!ticks[i]) continue
            val (nx, ny) = normal(points, i)
            val dec = points[i * 2 + 1]
            for (side in intArrayOf(-1, 1)) {
                tickList.addAll(listOf(points[i * 2] + side * nx * TICK_HALF_LENGTH / cos(dec), dec + side * ny * TICK_HALF_LENGTH,
                    points[i * 2], dec, i.toFloat(), side.toFloat()))
            }
            if (daily && tickCount++ % 5 != 0) continue
            // The label starts at the tick's end on the +1 side
            val text = if (daily) DateFormats.formatDateShort(DateTime(DateTimeUtils.fromJulianDay(times[i] + HALF_SECOND), zone)) else timeLabel(times[i], zone)
            labels.add(label(text, tickList, tickList.size - 6))
            addMarker(markers, points[i * 2], dec, i.toFloat(), MARKER_SIZE)
        }
        // An arrow in the direction of motion at six places along the path
        val directionArrows = ArrayList<Float>()
        val arrowStride = maxOf(1, n / 6)
        for (i in arrowStride / 2 until n - 1 step arrowStride) addArrow(directionArrows, points, i, 0.5f)
        val currentMarker = ArrayList<Float>()
        if (current != null && n > 0) addMarker(currentMarker, current[0], current[1], -1f, MARKER_SIZE * 2)
        labelMesh = mesh(labelMeshData, labels)
        riseSetLabelMesh = mesh(riseSetLabelMeshData, riseSetLabels)
        importantLabelMesh = mesh(importantLabelMeshData, importantSatelliteLabels)
        satelliteBaseVertices = satellitePieces.toFloatArray()
        satelliteBaseBuffer = bufferOf(satelliteBaseVertices)
        sunlitVertices = sunlitPieces.toFloatArray()
        sunlitBuffer = bufferOf(sunlitVertices)
        shadowVertices = shadowPieces.toFloatArray()
        shadowBuffer = bufferOf(shadowVertices)
        objectVertices = markers.toFloatArray()
        objectBuffer = bufferOf(objectVertices)
        currentObjectVertices = currentMarker.toFloatArray()
        currentObjectBuffer = bufferOf(currentObjectVertices)
        arrowVertices = directionArrows.toFloatArray()
        arrowBuffer = bufferOf(arrowVertices)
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

    /** The clock time of [jd] (half a second on, so that a full minute does not read as the one before). */
    private fun timeLabel(jd: Double, zone: DateTimeZone) = formatTime(jd + HALF_SECOND, zone)

    /** A label of [text] that starts at the place at [at] in [values] (RA, Dec). */
    private fun label(text: String, values: List<Float>, at: Int): GUIText {
        val ra = values[at]
        val dec = values[at + 1]
        return GUIText(text, LABEL_SIZE, floatArrayOf(ra, dec), 1f, false)
    }

    /** The text mesh of [labels], or null when there are none. */
    private fun mesh(creator: TextMeshCreatorData, labels: List<GUIText>): TextMeshData? {
        if (labels.isEmpty()) return null
        creator.clear()
        labels.forEach { creator.addText(it) }
        return creator.buildMeshData()
    }

    /** A diamond of [size] (radians) around (RA, Dec) as four line pieces; per vertex the corner, the centre, [index] and 0. */
    private fun addMarker(markers: MutableList<Float>, ra: Float, dec: Float, index: Float, size: Float) {
        val dx = floatArrayOf(size, 0f, -size, 0f, size)
        val dy = floatArrayOf(0f, size, 0f, -size, 0f)
        val c = cos(dec)
        for (k in 0 until 4) for (e in k..k + 1) markers.addAll(listOf(ra + dx[e] / c, dec + dy[e], ra, dec, index, 0f))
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
        /** A marker's half size on the sky (radians) and the labels' font size. */
        private const val MARKER_SIZE = 0.004f
        private const val LABEL_SIZE = 0.5f
        private const val HALF_SECOND = 0.5 / 86400.0
    }
}
