/*
 * Works out where to aim an offscreen sky-map render for an astronomical event and how wide to
 * make it, then draws that view into a bitmap. Top-level helpers sort events by integer type code
 * or by event text with case and spaces removed. They turn an object's position at a
 * dynamical-time JD into horizontal azimuth and altitude, and they pick the field of view and
 * symbol sizes from separations, angular diameters and magnitudes. buildConjunctionSuggestion
 * samples half-hour steps around a conjunction's peak, filters them by sun and object altitude,
 * separation and refined time, and scores the survivors to suggest a viewing time.
 * EventSkyViewRenderService runs one render at a time through a mutex on a dedicated thread,
 * builds a new drawer and renderer for each call, and draws into a pixel buffer that it destroys
 * afterwards.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import android.graphics.Bitmap
import com.sollazo.feature.events.presentation.EventPreviewZoomMode
import com.sollazo.mobileobservatorypro.astronomy.CelestialObjectFactory
import com.sollazo.mobileobservatorypro.opengl3.PixelBufferGL3
import com.sollazo.mobileobservatorypro.skyviewopengl.DirectExecutor
import com.sollazo.mobileobservatorypro.skyviewopengl.OpenGLLoader
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLDrawer
import com.sollazo.mobileobservatorypro.skyviewopengl.SkyViewOpenGLRenderer
import com.sollazo.mobileobservatorypro.skyviewopengl.createOffscreenActivity
import com.sollazo.mobileobservatorypro.viewmodels.JDPositionViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.asCoroutineDispatcher
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlin.coroutines.coroutineContext
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.feature.events.presentation.EventPreviewHorizonMode
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.ConstellationObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.GreatCircleNavigation
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.PrecessionSingleton
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.ephemerisview.SatellitePassData
import com.sollazo.mobileobservatorypro.skyviewopengl.CameraFovAxis
import kotlin.math.atan
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong
import kotlin.math.tan
import timber.log.Timber

/**
 * Type codes treated as conjunctions. Every conjunction-specific helper below returns early, with
 * null or false, for any code outside this set.
 */
val conjunctionCodes = setOf(17, 36, 39)
/**
 * Codes that isLibrationEvent accepts without looking at the event text.
 */
val librationCodes = setOf(25, 26, 27)
/**
 * Codes that isNodeEvent accepts without looking at the event text.
 */
val nodeCodes = setOf(28, 23, 24)

/**
 * True for a libration code, or when the event text matches a listed name after lowercasing and
 * removing spaces. For example, "Libration Longitude" matches, while a null text with an unlisted
 * code gives false.
 */
fun isLibrationEvent(typeCode: Int, eventText: String?): Boolean {
    if (typeCode in librationCodes) return true
    return when (eventText?.lowercase()?.replace(" ", "")) {
        "librationextremum", "librationlongitude", "librationlatitude", "librationlat", "librationlon" -> true
        else -> false
    }
}

/**
 * Uses the same two-step check as isLibrationEvent. For example, the text "Ascending Node" becomes
 * "ascendingnode" and matches.
 */
fun isNodeEvent(typeCode: Int, eventText: String?): Boolean {
    if (typeCode in nodeCodes) return true
    return when (eventText?.lowercase()?.replace(" ", "")) {
        "ascendingnode", "declinationextremum", "descendingnode" -> true
        else -> false
    }
}

/**
 * Code 34 is enough on its own; otherwise the cleaned-up text must be "earthshine" or
 * "earthshinemoon". centerPosition also treats code 34 specially.
 */
fun isEarthshineEvent(typeCode: Int, eventText: String?): Boolean {
    if (typeCode == 34) return true
    return when (eventText?.lowercase()?.replace(" ", "")) {
        "earthshine", "earthshinemoon" -> true
        else -> false
    }
}

/**
 * Decides whether a conjunction pair is worth a scenic view. Both objects must pass the magnitude
 * window, with a Moon always counting as passing, or one object must be the Moon and the other
 * inside the window.
 */
fun isConjunctionVisibleBetween(
    typeCode: Int,
    object1Mag: Float,
    object2Mag: Float?,
    object1IsMoon: Boolean,
    object2IsMoon: Boolean
): Boolean {
    // A code that is not a conjunction is never a visible pair, whatever the magnitudes.
    if (typeCode !in conjunctionCodes) return false
    val object1Visible = object1IsMoon || isWithinViewingWindow(object1Mag)
    val object2Visible = object2IsMoon || isWithinViewingWindow(object2Mag)
    val moonInsideWindow = (object1IsMoon && isWithinViewingWindow(object2Mag)) ||
        (object2IsMoon && isWithinViewingWindow(object1Mag))
    return (object1Visible && object2Visible) || moonInsideWindow
}

/**
 * Converts horizontal radians to the preview's degree convention: azimuth is shifted by 180
 * degrees and the sign of altitude is flipped. For example, azimuth π and altitude π/6 give (0,
 * -30).
 */
fun toPreviewAngles(azimuthRad: Double, altitudeRad: Double): Pair<Float, Float> {
    return Pair(
        Math.toDegrees(azimuthRad).toFloat() - 180f,
        -Math.toDegrees(altitudeRad).toFloat()
    )
}

/**
 * Finds the horizontal point (azimuth and altitude in radians) that a preview camera should face.
 * For a conjunction with a second object it aims at a point on the great circle joining both
 * objects; otherwise it aims at the object itself. Any exception is logged and gives null.
 */
fun centerPosition(
    obj: CelestialObject,
    obj2: CelestialObject?,
    typeCode: Int,
    pos: JDPosition,
    useApparentAltitude: Boolean,
    conjCentroidFraction: Double?
): Pair<Double, Double>? {
    return try {
        val equatorialCenter = if (typeCode in conjunctionCodes && obj2 != null) {
            val first = obj.computePosition(pos)
            val second = obj2.computePosition(pos)
            val pointAlong = Coordinates3D()
            // A null fraction falls back to 0.5, and other values are clamped into 0.0..1.0, so
            // 1.4 becomes 1.0.
            val safeFraction = conjCentroidFraction?.coerceIn(0.0, 1.0) ?: 0.5
            GreatCircleNavigation(first, second).pointAlong(safeFraction, pointAlong)
            Timber.tag("EventSkyViewRenderService").d("Centering on %.2f waypoint between two objects (conjunction)", safeFraction)
            pointAlong
        } else {
            obj.computePosition(pos)
        }

        val horiz = Coordinates3D()
        // Apparent altitude selects the calculator that includes refraction; otherwise the plain
        // altitude calculator is used.
        Ephemeris.setHorizontalFromJD(
            pos,
            equatorialCenter,
            horiz,
            if (useApparentAltitude) ObjectCoordinatesManager.altitudeRefractionCalculator else ObjectCoordinatesManager.altitudeCalculator
        )

        val az = horiz.x
        // For code 34 the camera aims at half the computed altitude, so an object 40° up is framed
        // from 20°.
        val alt = if (typeCode == 34) horiz.y / 2.0 else horiz.y
        if (typeCode == 34) {
            Timber.tag("EventSkyViewRenderService").d("Earth Shine event: halved altitude to ${Math.toDegrees(alt)}°")
        }
        Pair(az, alt)
    } catch (ex: Exception) {
        Timber.tag("EventSkyViewRenderService").e(ex, "Error computing center position")
        null
    }
}

/**
 * Returns (azimuth, altitude) in radians for one object at pos, or null when any step throws.
 */
fun horizontalPositionOf(
    context: Context,
    obj: CelestialObject,
    pos: JDPosition,
    useApparentAltitude: Boolean
): Pair<Double, Double>? {
    return try {
        val equatorialPos = obj.computePosition(pos)
        // For stars, deep-sky objects and constellations, x and y go through
        // setPositionFromEcliptic together with the precession values, and the result overwrites x
        // and y in place while z is kept. Other object types use computePosition's result
        // unchanged.
        if (obj is DeepSkyObject || obj is StarObject || obj is ConstellationObject) {
            val coords = PrecessionSingleton.getPrecession(pos)
            val outPos = Coordinates3D()
            Ephemeris.setPositionFromEcliptic(
                coords.x,
                coords.y,
                coords.z,
                equatorialPos.x.toFloat(),
                equatorialPos.y.toFloat(),
                outPos
            )
            equatorialPos.x = outPos.x
            equatorialPos.y = outPos.y
        }
        val horiz = Coordinates3D()
        Ephemeris.setHorizontalFromJD(
            pos,
            equatorialPos,
            horiz,
            if (useApparentAltitude) ObjectCoordinatesManager.altitudeRefractionCalculator else ObjectCoordinatesManager.altitudeCalculator
        )
        Pair(horiz.x, horiz.y)
    } catch (ex: Exception) {
        Timber.tag("SkyViewRenderUtils").e(ex, "Error computing object position")
        null
    }
}

/**
 * Builds a position from template.copy() with its jd replaced by the dynamical-time value of jd.
 * The conjunction sampling and event rendering paths both take their positions from here.
 */
fun positionAtDynamicTime(jd: Double, template: JDPosition): JDPosition {
    val dynamicPosition = template.copy()
    dynamicPosition.jd = Ephemeris.toDynamicTime(jd)
    return dynamicPosition
}

/**
 * Calls loadHorizon only when topographic mode is selected and no horizon is loaded yet; otherwise
 * it returns at once.
 */
suspend fun awaitTopographicHorizon(
    horizonMode: EventPreviewHorizonMode,
    currentHorizon: TopographicHorizon?,
    loadHorizon: suspend () -> Unit
) {
    if (horizonMode == EventPreviewHorizonMode.TOPOGRAPHIC && currentHorizon == null) {
        loadHorizon()
    }
}

/**
 * Gives NaN for solar-system objects of kind 0, which isWithinViewingWindow then rejects. Other
 * solar-system objects get computePosition at pos before magnitude is read. If that call throws,
 * the magnitude already held is returned.
 */
fun magnitudeAt(obj: CelestialObject, pos: JDPosition): Float {
    if (obj is SolarSystemObject && obj.kind == 0) return Float.NaN
    return try {
        if (obj is SolarSystemObject) obj.computePosition(pos)
        obj.magnitude
    } catch (_: Throwable) {
        obj.magnitude
    }
}

/**
 * Accepts finite magnitudes above -30 and at most 1.5. For example, 1.5 and -4.4 pass, while 1.6,
 * null and NaN fail.
 */
fun isWithinViewingWindow(mag: Float?): Boolean {
    return mag != null && mag.isFinite() && mag > -30f && mag <= 1.5f
}

/**
 * Filters one conjunction sample. The sun must be at or below -2°, the lower object at least 1°
 * up, and the separation within the limit when both are known. When a refined time differs from
 * the base peak, the sample must lie on the refined side: at or after it when it is later than the
 * peak, at or before it when earlier.
 */
fun isConjunctionInWindow(
    sunAltDeg: Double,
    object1AltDeg: Double,
    object2AltDeg: Double,
    separationDeg: Double?,
    separationLimitDeg: Double?,
    sampleJd: Double,
    baseJd: Double,
    preferredJd: Double?
): Boolean {
    if (sunAltDeg > -2.0) return false
    if (minOf(object1AltDeg, object2AltDeg) < 1.0) return false
    if (separationLimitDeg != null && separationDeg != null && separationDeg > separationLimitDeg) return false
    if (preferredJd != null) {
        val delta = preferredJd - baseJd
        // A refined time within 1e-6 days of the peak adds no side rule. The 1e-9 slack keeps a
        // sample that falls exactly on the refined time.
        if (kotlin.math.abs(delta) < 1e-6) return true
        return if (delta > 0) sampleJd >= preferredJd - 1e-9 else sampleJd <= preferredJd + 1e-9
    }
    return true
}

/**
 * Close-up field of view in degrees for a conjunction. Gives null for codes that are not
 * conjunctions and for a missing, non-finite or negative separation.
 */
fun conjunctionSpanDegrees(
    typeCode: Int,
    separationDeg: Double?,
    object1Diameter: Double,
    object2Diameter: Double,
    object1IsMoon: Boolean,
    object2IsMoon: Boolean,
    useBroadConjunctionWindow: Boolean,
    useEveningWideWindow: Boolean
): Float? {
    if (typeCode !in conjunctionCodes || separationDeg == null || !separationDeg.isFinite() || separationDeg < 0.0) return null
    val radius1 = object1Diameter.positiveOrZero() / 2.0
    val radius2 = object2Diameter.positiveOrZero() / 2.0
    // Two non-Moon objects under a broad or evening window use the span that covers both discs
    // placed along one axis. All other cases use separation plus both radii.
    val useExplicitPairExtent = !object1IsMoon && !object2IsMoon && (useBroadConjunctionWindow || useEveningWideWindow)
    val extentDeg = if (useExplicitPairExtent) {
        val minX = minOf(-radius1, separationDeg - radius2)
        val maxX = maxOf(radius1, separationDeg + radius2)
        (maxX - minX).coerceAtLeast(0.0)
    } else {
        separationDeg + radius1 + radius2
    }
    val padding = if (useExplicitPairExtent) 1.1f else 1.35f
    val minSpan = if (useExplicitPairExtent) 2.4f else 3.0f
    // Default path: separation 2 with diameters 0.5 and 0.3 gives (2 + 0.25 + 0.15) × 1.35 = 3.24,
    // inside 3..8. Explicit path with the same inputs: -0.25..2.15 is an extent of 2.4, times 1.1
    // gives 2.64, which is above the 2.4 floor.
    return (extentDeg.toFloat() * padding).coerceIn(minSpan, 8f)
}

/**
 * Suggests a time to look at a conjunction and reports whether the local horizon hides either
 * object then. Gives null for codes that are not conjunctions or when there is no second object.
 * Scenic sampling runs only when the pair passes the magnitude test; otherwise the refined time or
 * the peak is used.
 */
fun buildConjunctionSuggestion(
    context: Context,
    typeCode: Int,
    peakTime: Double,
    preferredRefinedTime: Double?,
    jdPosition: JDPosition,
    object1: CelestialObject,
    object2: CelestialObject?,
    separationDeg: Double?,
    topographicHorizon: TopographicHorizon?
): ConjunctionObservationSuggestion? {
    if (typeCode !in conjunctionCodes || object2 == null) return null

    // Magnitudes are judged at the refined time when one is given, otherwise at the peak.
    val dynamicPeakTime = positionAtDynamicTime(preferredRefinedTime ?: peakTime, jdPosition)
    val observable = isConjunctionVisibleBetween(
        typeCode,
        magnitudeAt(object1, dynamicPeakTime),
        magnitudeAt(object2, dynamicPeakTime),
        object1 is MoonObject,
        object2 is MoonObject
    )

    val suggestedTime = if (observable) {
        val anchorTime = preferredRefinedTime ?: peakTime
        // The window runs from 8 hours before the earlier of peak and anchor to 14 hours after the
        // later one. With anchor equal to peak that is 22 hours, stepped every 0.5/24 day (30
        // minutes), about 45 candidates.
        val windowStart = min(peakTime, anchorTime) - 8.0 / 24.0
        val windowEnd = max(peakTime, anchorTime) + 14.0 / 24.0
        // For a positive separation s the limit is max(6, 1.8s + 2) degrees, so s = 3 gives 7.4
        // and s = 1 gives 6. A null or non-positive separation leaves the limit off.
        val preferredSeparationWindow = separationDeg?.takeIf { it > 0.0 }
            ?.let { max(6.0, it * 1.8 + 2.0) }

        // Candidate times across the window plus the peak and refined times, one per minute at most
        (sequence { var t = windowStart; while (t <= windowEnd) { yield(t); t += 0.5 / 24.0 } }.toList() + listOfNotNull(peakTime, preferredRefinedTime))
            .distinctBy { ((it * 24.0 * 60.0).roundToLong()) }
            .mapNotNull { candidateTime ->
                sampleConjunction(
                    context = context,
                    jd = candidateTime,
                    pos = jdPosition,
                    object1 = object1,
                    object2 = object2
                )
            }
            .filter {
                // mapNotNull has already dropped samples whose object or Sun positions failed.
                // This filter applies the darkness, altitude, separation and refined-side rules.
                isConjunctionInWindow(
                    sunAltDeg = it.sunAltDeg,
                    object1AltDeg = it.object1AltDeg,
                    object2AltDeg = it.object2AltDeg,
                    separationDeg = it.separationDeg,
                    separationLimitDeg = preferredSeparationWindow,
                    sampleJd = it.jd,
                    baseJd = peakTime,
                    preferredJd = preferredRefinedTime
                )
            }
            .let { samples ->
                val refinedTime = preferredRefinedTime
                // When a refined time exists, samples at least 15 minutes beyond it on the refined
                // side are preferred. If none qualify, the whole filtered list is kept.
                if (refinedTime != null && samples.isNotEmpty()) {
                    val delta = refinedTime - peakTime
                    if (kotlin.math.abs(delta) < 1e-6) {
                        samples
                    } else if (delta > 0.0) {
                        val afterSunset = samples.filter { it.jd >= refinedTime + (15.0 / (24.0 * 60.0)) - 1e-9 }
                        afterSunset.ifEmpty { samples }
                    } else {
                        val beforeSunrise = samples.filter { it.jd <= refinedTime - (15.0 / (24.0 * 60.0)) + 1e-9 }
                        beforeSunrise.ifEmpty { samples }
                    }
                } else {
                    samples
                }
            }
            .maxByOrNull { sample ->
                conjunctionScore(
                    sunAltDeg = sample.sunAltDeg,
                    minObjectAltDeg = minOf(sample.object1AltDeg, sample.object2AltDeg),
                    separationDeg = sample.separationDeg,
                    separationLimitDeg = separationDeg,
                    hoursFromPeak = (sample.jd - anchorTime) * 24.0
                )
            }
            ?.jd ?: (preferredRefinedTime ?: peakTime)
    } else {
        preferredRefinedTime ?: peakTime
    }
    // Positions at the suggested time are converted to degrees before the horizon check, so
    // localHorizonBlockingContext receives degree pairs.
    val suggestedJdPosition = positionAtDynamicTime(suggestedTime, jdPosition)
    val moonPosition = horizontalPositionOf(context, object1, suggestedJdPosition, true)
    val objectPosition = horizontalPositionOf(context, object2, suggestedJdPosition, true)
    val moonPos = moonPosition?.let { Pair(Math.toDegrees(it.first), Math.toDegrees(it.second)) }
    val objectPos = objectPosition?.let { Pair(Math.toDegrees(it.first), Math.toDegrees(it.second)) }
    val geometricBlockingContext = localHorizonBlockingContext(
        horizon = topographicHorizon,
        positions = listOfNotNull(moonPos, objectPos)
    )

    // usesScenicSelection records whether sampling ran. The blocked flag is true exactly when a
    // blocking context was found.
    return ConjunctionObservationSuggestion(
        suggestedJd = suggestedTime,
        exactEventJd = peakTime,
        usesScenicSelection = observable,
        isBlockedByLocalHorizonAtSuggestedTime = geometricBlockingContext != null,
        blockingContext = geometricBlockingContext
    )
}

/**
 * Field of view for a conjunction preview, and whether to show evening-sky context. A visible
 * evening pair without the Moon gets 24..36°, for example separation 5 gives 28. A visible evening
 * pair with the Moon gets 34..52°, so separation 5 (computed 30) becomes 34. All other cases frame
 * separation plus both radii tightly.
 */
fun buildConjunctionFraming(
    typeCode: Int,
    separationDeg: Double?,
    moonDiameter: Double,
    starDiameter: Double,
    object1Mag: Float,
    object2Mag: Float?,
    object1IsMoon: Boolean,
    object2IsMoon: Boolean,
    useBroadConjunctionWindow: Boolean
): ConjunctionPreviewFraming? {
    if (typeCode !in conjunctionCodes) return null
    val useEveningPrimaryPairWindow = useBroadConjunctionWindow &&
        isConjunctionVisibleBetween(typeCode, object1Mag, object2Mag, object1IsMoon, object2IsMoon)
    // A null, non-finite or non-positive separation counts as 0.
    val safeSeparation = separationDeg?.takeIf { it.isFinite() && it > 0.0 } ?: 0.0
    val fov = when {
        useEveningPrimaryPairWindow && !object1IsMoon && !object2IsMoon ->
            maxOf(24f, (safeSeparation * 2.0 + 18.0).toFloat()).coerceIn(24f, 36f)
        useEveningPrimaryPairWindow -> maxOf(34f, (safeSeparation * 2.0 + 20.0).toFloat()).coerceIn(34f, 52f)
        else -> {
            // The Moon's half-diameter is object1's diameter when object1 is the Moon, otherwise
            // starDiameter when object2 is.
            val maxMoonSide = when {
                object1IsMoon -> moonDiameter.positiveOrZero()
                object2IsMoon -> starDiameter.positiveOrZero()
                else -> 0.0
            } / 2.0
            // Example: a Moon 0.52° across gives 0.26, which is at least 0.15, so the floor is 3
            // and the padding 1.45. Separation 1 then computes about 1.83 before the diameter of
            // object2 is added, and is lifted to 3.
            val shouldUseStableMoonWindow = (object1IsMoon || object2IsMoon) && maxMoonSide >= 0.15
            val fovFloor = when {
                shouldUseStableMoonWindow -> 3f
                useBroadConjunctionWindow -> 0.75f
                else -> 0.55f
            }
            val fovPadding = when {
                shouldUseStableMoonWindow -> 1.45f
                useBroadConjunctionWindow -> 1.2f
                else -> 1.05f
            }
            ((safeSeparation + moonDiameter.positiveOrZero() / 2.0 + starDiameter.positiveOrZero() / 2.0).toFloat() * fovPadding)
                .coerceIn(fovFloor, 12f)
        }
    }
    return ConjunctionPreviewFraming(fieldOfViewDegrees = fov, useEveningSkyContext = useEveningPrimaryPairWindow)
}

/**
 * Fixed 18° close-up for earthshine events; null otherwise, so the caller's fallback chain moves
 * on.
 */
fun earthshineSizeOrNull(typeCode: Int, eventText: String?): Float? {
    return if (isEarthshineEvent(typeCode, eventText)) 18f else null
}

/**
 * Negative and non-finite values become 0; for example, 1800 arcseconds gives 0.5°.
 */
fun arcsecToDegrees(value: Double): Double = value.positiveOrZero() / 3600.0

/**
 * Circle that hides annotation symbols around a Moon, centred on its preview position. The radius
 * is the larger of halfBase and 85% of upDegrees, plus startX: halfBase 2, up 4 and startX 0.5
 * give 3.9. Gives null for objects other than the Moon.
 */
fun moonOccluderFor(
    obj: CelestialObject,
    position: Pair<Float, Float>,
    halfBase: Float,
    upDegrees: Float,
    startX: Float
): EventPreviewSymbolOccluder? {
    if (obj !is MoonObject) return null
    val broadenedRadius = maxOf(
        halfBase,
        upDegrees * 0.85f
    ) + startX
    return EventPreviewSymbolOccluder(position.first, position.second, broadenedRadius)
}

/**
 * Splits a render field of view into horizontal and vertical display values using the bitmap's
 * aspect. Invalid sizes or field of view return the same value for both axes.
 */
fun displayFovFor(
    renderWindowFovUp: Float,
    fovAxis: CameraFovAxis,
    realFovWidth: Int,
    realFovHeight: Int
): EventPreviewDisplayFov? {
    if (realFovWidth <= 0 || realFovHeight <= 0 || !renderWindowFovUp.isFinite() || renderWindowFovUp <= 0f) {
        return EventPreviewDisplayFov(renderWindowFovUp, renderWindowFovUp)
    }
    // aspectY is height/width for landscape or square bitmaps and 1 for portrait ones.
    val aspectY = if (realFovWidth < realFovHeight) 1.0 else realFovHeight.toDouble() / realFovWidth.toDouble()
    return when (fovAxis) {
        CameraFovAxis.HORIZONTAL -> {
            // Example: 60° on 200x100 gives aspectY 0.5. tan(15°) = 0.268, divided by 0.5 is
            // 0.536, atan gives 28.2°, and times 4 that is about 112.8° across, with 60° up.
            val halfVerticalRad = Math.toRadians(renderWindowFovUp.toDouble()) / 4.0
            val fovDegX = Math.toDegrees(4.0 * atan(tan(halfVerticalRad) / aspectY)).toFloat()
            val fovDegY = renderWindowFovUp
            EventPreviewDisplayFov(fovDegX, fovDegY)
        }
        else -> {
            val fovDegX = renderWindowFovUp
            val halfVerticalRad = Math.toRadians(renderWindowFovUp.toDouble()) / 4.0
            val fovDegY = Math.toDegrees(4.0 * atan(tan(halfVerticalRad) * aspectY)).toFloat()
            EventPreviewDisplayFov(fovDegX, fovDegY)
        }
    }
}

/**
 * The fallback lambda runs only when the current time is not preferred.
 */
fun resolveDoubleTime(
    currentTime: Double,
    preferCurrentTime: Boolean,
    fallbackTime: () -> Double
): Double {
    return if (preferCurrentTime) currentTime else fallbackTime()
}

/**
 * Visibility starts at the civil twilight event when there is one, otherwise at the rise. The path
 * centres on the transit JD, or on anchorJd without one. With a null pass, the rise, visibility
 * and set fields are null.
 */
fun issPreviewPathRequest(anchorJd: Double, pass: SatellitePassData?): IssPreviewPathRequest {
    val anchorTime = pass?.civilTwilightEvent ?: pass?.riseEvent
    return IssPreviewPathRequest(
        renderJD = anchorJd,
        pathEventJD = pass?.transitEvent?.datePosition?.jd ?: anchorJd,
        riseJD = pass?.riseEvent?.datePosition?.jd,
        visibilityStartJD = anchorTime?.datePosition?.jd,
        setJD = pass?.setEvent?.datePosition?.jd
    )
}

/**
 * Gives null for an absent or flat horizon. Otherwise it picks the position lying furthest below
 * the horizon elevation at its azimuth, or null when none is below. Each altitude is compared
 * directly with elevationAt, so both must be in the same units.
 */
fun localHorizonBlockingContext(
    horizon: TopographicHorizon?,
    positions: List<Pair<Double, Double>>
): LocalHorizonBlockingContext? {
    if (horizon == null || horizon.flat) return null
    return positions.mapNotNull { (azimuthRad, altitudeRad) ->
        val horizonAltitudeDeg = horizon.elevationAt(azimuthRad.toFloat()).toDouble()
        if (altitudeRad < horizonAltitudeDeg) {
            LocalHorizonBlockingContext(
                azimuthDeg = azimuthRad,
                altitudeDeg = altitudeRad,
                horizonAltitudeDeg = horizonAltitudeDeg
            )
        } else {
            null
        }
    }.maxByOrNull { blocked -> blocked.horizonAltitudeDeg - blocked.altitudeDeg }
}

// Fraction of the separation at which the middle of the pair's combined extent lies
fun overlapFractionOrNull(
    separationDeg: Double?,
    object1Diameter: Double,
    object2Diameter: Double,
    object1IsMoon: Boolean,
    object2IsMoon: Boolean,
    useBroadConjunctionWindow: Boolean,
    useEveningPrimaryPairWindow: Boolean
): Double? {
    // Moon pairs, or pairs outside a broad or evening window, give null; passed to centerPosition,
    // that means the 0.5 midpoint.
    if (object1IsMoon || object2IsMoon) return null
    if (!(useBroadConjunctionWindow || useEveningPrimaryPairWindow) || separationDeg == null) return null
    val safeSeparation = separationDeg.takeIf { it.isFinite() && it > 0.0 } ?: return null
    val radius1 = object1Diameter.positiveOrZero() / 2.0
    val radius2 = object2Diameter.positiveOrZero() / 2.0
    val minX = minOf(-radius1, safeSeparation - radius2)
    val maxX = maxOf(radius1, safeSeparation + radius2)
    // Separation 2 with diameters 0.5 and 0.3 covers -0.25..2.15. The centre, 0.95, divided by 2
    // gives 0.475.
    return ((maxX + minX) / 2.0 / safeSeparation).coerceIn(0.0, 1.0)
}

/**
 * Minimum symbol size of 12 for non-Moon conjunction pairs under a broad or evening window. For
 * example, 8 becomes 12, 15 stays 15, and null or NaN give 12.
 */
fun conjunctionMinSize(
    typeCode: Int,
    symbolSize: Float?,
    object1IsMoon: Boolean,
    object2IsMoon: Boolean,
    useBroadConjunctionWindow: Boolean,
    useEveningPrimaryPairWindow: Boolean
): Float? {
    if (typeCode !in conjunctionCodes) return null
    if (object1IsMoon || object2IsMoon) return null
    if (!(useBroadConjunctionWindow || useEveningPrimaryPairWindow)) return null
    val safeSymbolSize = symbolSize?.takeIf { it.isFinite() && it > 0f } ?: 0f
    return max(safeSymbolSize, 12f)
}

/**
 * Fixed 12° for node events, null otherwise.
 */
fun nodeSizeOrNull(typeCode: Int, eventText: String?): Float? {
    return if (isNodeEvent(typeCode, eventText)) 12f else null
}

/**
 * One time sample: altitudes and azimuths in degrees for both objects and the Sun, at the
 * dynamical time of jd. Gives null if any horizontal position fails; only the separation may be
 * null on its own when its computation throws.
 */
fun sampleConjunction(
    context: Context,
    jd: Double,
    pos: JDPosition,
    object1: CelestialObject,
    object2: CelestialObject
): ConjunctionSkySample? {
    val dynamicPos = positionAtDynamicTime(jd, pos)
    val object1Pos = horizontalPositionOf(context, object1, dynamicPos, true) ?: return null
    val object2Pos = horizontalPositionOf(context, object2, dynamicPos, true) ?: return null
    val sunPos = horizontalPositionOf(context, SunObject(), dynamicPos, true) ?: return null
    val separationDeg = try {
        val object1Equatorial = object1.computePosition(dynamicPos)
        val object2Equatorial = object2.computePosition(dynamicPos)
        Math.toDegrees(SphericalMath.angularSeparationOf(object1Equatorial, object2Equatorial))
    } catch (_: Exception) {
        null
    }
    return ConjunctionSkySample(
        jd = jd,
        object1AltDeg = Math.toDegrees(object1Pos.second),
        object1AzDeg = Math.toDegrees(object1Pos.first),
        object2AltDeg = Math.toDegrees(object2Pos.second),
        object2AzDeg = Math.toDegrees(object2Pos.first),
        sunAltDeg = Math.toDegrees(sunPos.second),
        separationDeg = separationDeg
    )
}

/**
 * Values such as -3.0, NaN or infinity become 0.0.
 */
fun Double.positiveOrZero(): Double = if (isFinite() && this > 0.0) this else 0.0

/**
 * Score that buildConjunctionSuggestion maximises, penalising separation against the event's own
 * separation. Example: sun at -8° scores 1×4, lowest object at 13° scores 0.5×2, separation 3
 * against 2 costs 0.5×1.5, and 1.5 hours from the anchor costs 0.5. The total is 3.75.
 */
fun conjunctionScore(
    sunAltDeg: Double,
    minObjectAltDeg: Double,
    separationDeg: Double?,
    separationLimitDeg: Double?,
    hoursFromPeak: Double
): Double {
    val sunScore = ((-2.0 - sunAltDeg) / 6.0).coerceIn(0.0, 1.0)
    val altitudeScore = ((minObjectAltDeg - 1.0) / 24.0).coerceIn(0.0, 1.0)
    val separationPenalty = if (separationDeg == null || separationLimitDeg == null || separationLimitDeg <= 0.0) {
        0.0
    } else {
        ((separationDeg - separationLimitDeg).coerceAtLeast(0.0) / separationLimitDeg)
            .coerceIn(0.0, 1.0)
    }
    val distanceFromPeakPenalty = (kotlin.math.abs(hoursFromPeak) / 3.0).coerceIn(0.0, 1.0)
    return sunScore * 4.0 + altitudeScore * 2.0 - separationPenalty * 1.5 - distanceFromPeakPenalty
}

/**
 * Code 38 is never renderable, and conjunction codes are excluded when relative ephemeris is
 * suppressed. Any other code must lie in 0..45.
 */
fun isRenderableEventType(typeCode: Int, suppressRelativeEphemeris: Boolean): Boolean {
    if (typeCode == 38) return false
    if (suppressRelativeEphemeris && typeCode in conjunctionCodes) return false
    return typeCode in 0..45
}

/**
 * Annotations need either the flag or a ready sky tile, and neither Moon may be visible. For
 * example, true with the first Moon visible gives false.
 */
fun isAnnotationAllowed(
    showAnnotations: Boolean,
    skyTileReady: Boolean,
    isFirstMoonVisible: Boolean,
    isSecondMoonVisible: Boolean
): Boolean {
    return (showAnnotations || skyTileReady) &&
        !isFirstMoonVisible &&
        !isSecondMoonVisible
}

/**
 * Renders the sky map offscreen into a bitmap: event previews (the sky around the event's objects
 * at the event time) and scene thumbnails. One render
 * runs at a time on the service's GL thread, which owns the pixel buffer's context.
 */
class EventSkyViewRenderService @Inject constructor(
    @ApplicationContext val context: Context,
    private val horizonCoordinator: HorizonCoordinator
) {
    /**
     * Held for the whole render, so concurrent callers queue instead of sharing the GL thread and
     * pixel buffer.
     */
    private val mutex = Mutex()

    /**
     * The sky looking at azimuth [rotateX], altitude [rotateY] (degrees) at [position], [fieldOfView]
     * degrees across [cameraFovAxis] of a [width] x [height] bitmap; null when no GL context can be
     * made.
     */
    suspend fun render(
        position: JDPosition,
        rotateX: Float,
        rotateY: Float,
        showSkyPath: Boolean = false,
        width: Int,
        height: Int,
        fieldOfView: Float,
        cameraFovAxis: CameraFovAxis = CameraFovAxis.HORIZONTAL,
        hideHorizon: Boolean = false,
    ): Bitmap? = mutex.withLock {
        // The single-thread dispatcher keeps context creation, drawing and buffer destruction on
        // the same thread.
        withContext(renderDispatcher) {
            val activity = createOffscreenActivity(context)
            // Returns null before any drawer is built when the buffer cannot be created.
            val buffer = PixelBufferGL3.createNew(width, height) ?: return@withContext null
            try {
                // The drawer takes this view model, so it is marked loaded and given the position
                // before the drawer is constructed.
                val jdPositionViewModel = JDPositionViewModel().apply {
                    positionLoaded = true
                    positionLiveData.value.postValue(position)
                }
                val drawer = SkyViewOpenGLDrawer(context, jdPositionViewModel)
                // Uses the current horizon unless hideHorizon is set, in which case it is null.
                drawer.topographicHorizon = horizonCoordinator.currentHorizon.value.takeUnless { hideHorizon }
                drawer.requestRefresh(position, true)
                // The rotation goes in as radians, together with the bitmap's centre coordinates.
                drawer.updateView(
                    1f,
                    0f,
                    floatArrayOf(Math.toRadians(rotateX.toDouble()).toFloat(), Math.toRadians(rotateY.toDouble()).toFloat()),
                    floatArrayOf(width / 2f, height / 2f)
                )
                // The loader is given a DirectExecutor and a scope built from the current
                // coroutine context, which is this render's dispatcher.
                val loader = OpenGLLoader(DirectExecutor(), CoroutineScope(coroutineContext))
                val renderer = SkyViewOpenGLRenderer(activity, loader, drawer, true)
                renderer.setCamera(rotateX, rotateY, fieldOfView, width, height, cameraFovAxis)
                if (showSkyPath) Timber.tag("EventSkyViewRenderService").d("Sky path requested at JD %f", position.jd)
                buffer.setRenderer(renderer)
                // The bitmap from computeBitmap becomes withContext's result, and the finally
                // destroys the buffer whether this succeeds or throws.
                buffer.computeBitmap()
            } finally {
                buffer.destroy()
            }
        }
    }

    /**
     * The sky at [jdPosition] looking at [azimuth], [altitude] (degrees), [fovDegrees] across
     * [fovAxis]; [hideHorizon] leaves the local horizon's profile out.
     */
    suspend fun renderToBitmap(
        jdPosition: JDPosition,
        azimuth: Float,
        altitude: Float,
        hideHorizon: Boolean,
        width: Int,
        height: Int,
        fovDegrees: Float,
        fovAxis: CameraFovAxis,
    ): Bitmap? = render(jdPosition, azimuth, altitude, false, width, height, fovDegrees, fovAxis, hideHorizon)

    /**
     * The sky centred on [celestialObject] at [jd], [renderOptions]' field of view across a
     * [sizePx] square; throws when the object has no place or no GL context can be made.
     */
    suspend fun renderObjectStarmap(
        celestialObject: CelestialObject,
        jd: JDPosition,
        sizePx: Int,
        renderOptions: StarmapRenderOptions,
    ): EventSkyViewRenderResult {
        // Type -1 is neither a conjunction code nor 34, so the camera aims at the object's own
        // apparent position.
        val center = centerPosition(celestialObject, null, -1, jd, true, null)
            ?: error("No place for ${celestialObject.name}")
        val bitmap = render(
            position = jd,
            rotateX = Math.toDegrees(center.first).toFloat(),
            rotateY = Math.toDegrees(center.second).toFloat(),
            width = sizePx,
            height = sizePx,
            fieldOfView = renderOptions.fovDegrees,
        ) ?: error("No GL context for the sky map")
        // The requested field of view is reported for both axes, with no aspect correction.
        return EventSkyViewRenderResult(
            bitmap = bitmap,
            renderJd = jd.jd,
            displayFovHorizontalDegrees = renderOptions.fovDegrees,
            displayFovVerticalDegrees = renderOptions.fovDegrees,
        )
    }

    /**
     * The preview of an event: the sky centred on the event's object (or on the pair of a
     * conjunction) at [jd], wide for [EventPreviewZoomMode.OVERVIEW], framed on the pair for
     * [EventPreviewZoomMode.CLOSE_UP].
     */
    suspend fun renderEventSkyView(
        jd: Double,
        celestialObject1Id: String,
        celestialObject2Id: String?,
        eventType: String?,
        eventTypeInt: Int,
        jdPosition: JDPosition,
        isVisible: Boolean,
        width: Int,
        height: Int,
        angularDistanceDegrees: Double? = null,
        zoomMode: EventPreviewZoomMode = EventPreviewZoomMode.OVERVIEW
    ): EventSkyViewRenderResult? {
        // Objects are built and positioned at the dynamical time of jd, while the result's
        // renderJd keeps the jd passed in.
        val position = positionAtDynamicTime(jd, jdPosition)
        val obj1 = CelestialObjectFactory.createCelestialObjectAtJD(context, celestialObject1Id, position) ?: return null
        val obj2 = celestialObject2Id?.let { CelestialObjectFactory.createCelestialObjectAtJD(context, it, position) }
        // suppressRelativeEphemeris is false here, so conjunctions stay renderable.
        if (!isRenderableEventType(eventTypeInt, false)) return null
        val center = centerPosition(obj1, obj2, eventTypeInt, position, true, null) ?: return null
        // Close-up tries the conjunction span, then earthshine 18°, then node 12°, then 8°. Both
        // window flags are false, so a conjunction uses separation plus radii times 1.35, clamped
        // to 3..8.
        val fov = when (zoomMode) {
            EventPreviewZoomMode.CLOSE_UP -> conjunctionSpanDegrees(
                eventTypeInt,
                angularDistanceDegrees,
                obj1.angularDiameter,
                obj2?.angularDiameter ?: 0.0,
                obj1 is MoonObject,
                obj2 is MoonObject,
                false,
                false
            ) ?: earthshineSizeOrNull(eventTypeInt, eventType) ?: nodeSizeOrNull(eventTypeInt, eventType) ?: EVENT_CLOSE_UP_FOV
            EventPreviewZoomMode.OVERVIEW -> EVENT_OVERVIEW_FOV
        }
        val bitmap = render(
            position = position,
            rotateX = Math.toDegrees(center.first).toFloat(),
            rotateY = Math.toDegrees(center.second).toFloat(),
            width = width,
            height = height,
            fieldOfView = fov,
            cameraFovAxis = CameraFovAxis.HORIZONTAL
        ) ?: return null
        // With the horizontal axis, the horizontal value is the render field of view and the
        // vertical one is derived from the aspect.
        val displayFov = displayFovFor(fov, CameraFovAxis.HORIZONTAL, width, height)
        return EventSkyViewRenderResult(
            bitmap = bitmap,
            renderJd = jd,
            displayFovHorizontalDegrees = displayFov?.horizontalDegrees,
            displayFovVerticalDegrees = displayFov?.verticalDegrees
        )
    }

    private companion object {
        /**
         * Fields of view in degrees for the two zoom modes.
         */
        const val EVENT_OVERVIEW_FOV = 60f
        const val EVENT_CLOSE_UP_FOV = 8f

        /** The one thread that owns the offscreen GL contexts. */
        val renderDispatcher = Executors.newSingleThreadExecutor { Thread(it, "EventSkyViewRender") }.asCoroutineDispatcher()
    }
}
