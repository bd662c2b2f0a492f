/*
 * Builds the data for a visibility bar that spans one day from noon to the next noon. It has a sky
 * color gradient set by sun twilight events and tinted by moon glow, an hourly moon track, and a
 * color, altitude and azimuth track for one celestial object with its rise, transit and set.
 * calculate finds the window from the given date and reuses SharedSkyMoonData when passed in, or
 * computes it with calculateSharedSkyMoonData. It then samples the object with buildObjectGradient
 * and finds its events with computeRiseSet. A non-flat topographic horizon adds the horizon height
 * under each object azimuth and, if requested, the crossings of that horizon. The caller's
 * DatePosition is only copied here, never shifted.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase

import android.content.Context
import android.graphics.Color
import android.text.Html
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.NiceLayout
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEvent
import com.sollazo.mobileobservatorypro.astronomy.RiseSetEventManager
import com.sollazo.mobileobservatorypro.astronomy.SunObject
import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.VisibilityBarData
import dagger.hilt.android.qualifiers.ApplicationContext
import java.util.Locale
import javax.inject.Inject
import kotlin.math.PI
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import timber.log.Timber
import unnamed.CommonHelpers
import unnamed.GeneralHelpers
import unnamed.LogAndStringHelpers

/**
 * The application context is used to create the ephemeris and moon objects and to look up
 * direction names.
 */
class CalculateVisibilityBarDataUseCase @Inject constructor(
    @param:ApplicationContext private val context: Context,
) {

    /**
     * Parallel per-sample arrays of the object's track across the window, all of one length;
     * positions run 0..1 from noon, altitudes are normalized so 1 is 90°, and azimuths are in
     * radians.
     */
    data class ObjectGradientData(
        val colors: IntArray,
        val positions: FloatArray,
        val altitudes: FloatArray,
        val magnitudes: FloatArray,
        val azimuths: FloatArray,
    )

    /**
     * Hourly moon samples, 25 per window, with the moon rise and set chosen by the noon-to-noon
     * rule.
     */
    data class MoonData(
        val altitudes: FloatArray,
        val illuminatedFractions: FloatArray,
        val positions: FloatArray,
        val rise: RiseSetEvent,
        val set: RiseSetEvent,
    )

    /**
     * Object events with their display texts; maxAltitude is normalized so 1 is 90°.
     */
    data class RiseSetData(
        val rise: RiseSetEvent,
        val transit: RiseSetEvent,
        val set: RiseSetEvent,
        val riseText: String,
        val transitText: String,
        val setText: String,
        val riseDirection: String,
        val setDirection: String,
        val maxAltitude: Float,
    )

    /**
     * Crossings of the topographic horizon; rise or set is null and its texts are empty when no
     * crossing of that kind was found.
     */
    data class LocalHorizonRiseSetData(
        val rise: RiseSetEvent?,
        val set: RiseSetEvent?,
        val riseText: String,
        val setText: String,
        val riseDirection: String,
        val setDirection: String,
    )

    /**
     * Sky gradient stops, two fixed ones at the noons plus one per valid sun event, with the sun
     * rise and set shown on the bar.
     */
    data class SkyGradientData(
        val colors: IntArray,
        val positions: FloatArray,
        val sunRise: RiseSetEvent,
        val sunSet: RiseSetEvent,
    )

    /**
     * Returns null instead of throwing when any step fails, after logging the exception, and that
     * includes a null twilight event inside calculateSharedSkyMoonData. A given sharedSkyMoonData
     * is used as is, without checking that its dateKey matches date.
     */
    suspend fun calculate(
        obj: CelestialObject,
        date: DatePosition,
        sharedSkyMoonData: SharedSkyMoonData?,
        topoHorizon: TopographicHorizon?,
        showLocalHorizon: Boolean,
    ): VisibilityBarData? = withContext(Dispatchers.Default) {
        try {
            val ephemerisObject = obj.createEphemerisObject(context)
            ephemerisObject.computing = true
            val shared = sharedSkyMoonData ?: calculateSharedSkyMoonData(date)
            val startDate = date.copy()
            // Before noon the window belongs to the night that began the previous day, so 03:00 is
            // shown on the bar that started at the prior noon; from 12:00 on, the current day's
            // noon is the start.
            if (startDate.get(DateTimeFieldType.hourOfDay()) < 12) {
                startDate.add(DurationFieldType.days(), -1)
            }
            val noonDate = startDate.copy()
            noonDate.setTime(12, 0, 0, 0)
            // The object is sampled across 24 hours starting at noon of the window's first day, on
            // the same axis as the sky stops.
            val gradient = buildObjectGradient(noonDate, ephemerisObject)
            val positions = gradient.positions
            val altitudes = gradient.altitudes
            val azimuths = gradient.azimuths
            // computeRiseSet gets the whole-day startDate, because its noon-to-noon filter
            // compares event times against 12 on that day and the next.
            val riseSet = computeRiseSet(startDate, ephemerisObject, date.is24Hour)
            // A flat horizon is handled as no horizon at all, so hasLocalHorizon is false and
            // neither elevations nor local crossings are computed.
            val validHz = topoHorizon?.takeUnless { it.flat }
            val hasHorizon = validHz != null
            val cachedAzimuthsRad = azimuths
            // Horizon height under each sampled azimuth as a fraction of 90°, clamped to 0..1, so
            // a 9° ridge gives 0.1. Azimuths are converted from radians because elevationAt is
            // given degrees. The array is empty when there is no usable horizon.
            val cachedElevFractions = if (validHz != null) {
                FloatArray(cachedAzimuthsRad.size) { i ->
                    (
                        validHz.elevationAt(
                            Math.toDegrees(
                                cachedAzimuthsRad[i].toDouble()
                            ).toFloat()
                        ) / 90f
                        ).coerceIn(0f, 1f)
                }
            } else {
                FloatArray(0)
            }
            // Local crossings need both the setting and a usable horizon; otherwise the local
            // fields below fall back to null and empty strings.
            val localRiseSet = if (showLocalHorizon && validHz != null) {
                computeLocalHorizonRiseSet(
                    altitudes, azimuths, positions, validHz, date.is24Hour
                )
            } else {
                null
            }
            VisibilityBarData(
                colorsSky = shared.skyColors,
                positionsSky = shared.skyPositions,
                colorsObject = gradient.colors,
                positionsObject = positions,
                altitudesObject = altitudes,
                magnitudesObject = gradient.magnitudes,
                eventSunRise = shared.sunRise,
                eventSunSet = shared.sunSet,
                eventRiseObject = riseSet.rise,
                eventTransitObject = riseSet.transit,
                eventSetObject = riseSet.set,
                textRiseObject = riseSet.riseText,
                textTransitObject = riseSet.transitText,
                textSetObject = riseSet.setText,
                textRiseDirection = riseSet.riseDirection,
                textSetDirection = riseSet.setDirection,
                maxAltitude = riseSet.maxAltitude,
                moonAltitudes = shared.moonAltitudes,
                moonIlluminatedFractions = shared.moonIlluminatedFractions,
                moonPositions = shared.moonPositions,
                eventMoonRise = shared.moonRise,
                eventMoonSet = shared.moonSet,
                hasLocalHorizon = hasHorizon,
                azimuthsObject = cachedAzimuthsRad,
                horizonAtObjectAzimuths = cachedElevFractions,
                eventLocalRise = localRiseSet?.rise,
                eventLocalSet = localRiseSet?.set,
                textLocalRiseObject = localRiseSet?.riseText ?: "",
                textLocalSetObject = localRiseSet?.setText ?: "",
                textLocalRiseDirection = localRiseSet?.riseDirection ?: "",
                textLocalSetDirection = localRiseSet?.setDirection ?: "",
            )
        } catch (e: Exception) {
            Timber.tag("VisibilityBarCalculator").e(e, "Failed to calculate visibility bar data")
            null
        }
    }

    /**
     * Finds where the sampled altitude crosses the topographic horizon, using sign changes of
     * altitude minus horizon height between neighbouring samples. The arrays come from
     * buildObjectGradient and are read with one index, so they must be the same length. Returns
     * null when no crossing is found.
     */
    private fun computeLocalHorizonRiseSet(
        altitudes: FloatArray,
        azimuths: FloatArray,
        positions: FloatArray,
        topoHorizon: TopographicHorizon,
        use24Hour: Boolean,
    ): LocalHorizonRiseSetData? {
        val n = altitudes.size
        var firstRiseHours: Double? = null
        var firstRiseAzim: Double? = null
        var firstSetHours: Double? = null
        var firstSetAzim: Double? = null
        var prevDelta: Float? = null
        for (i in 0 until n) {
            // Multiplying by 90 turns the normalized altitude back into degrees, so it can be
            // compared with the horizon elevation in degrees.
            val delta = altitudes[i] * 90f -
                topoHorizon.elevationAt(
                    Math.toDegrees(azimuths[i].toDouble())
                        .toFloat()
                )
            // A negative product means the sign flipped between samples i-1 and i. A sample
            // exactly on the horizon gives zero, so no crossing is recorded for that pair or the
            // next.
            if (prevDelta != null && prevDelta * delta < 0f) {
                // Fraction of the way from sample i-1 to i at which delta reaches zero if it
                // changes linearly; prevDelta -2 and delta 6 give 0.25.
                val frac = abs(prevDelta) / (abs(prevDelta) + abs(delta))
                val hours = CommonHelpers.scaleOffset(
                    positions[i], positions[i - 1], frac,
                    positions[i - 1]
                )
                // Position 0 is noon, so scaling by 24 and adding 12 gives clock hours that run
                // past 24 after midnight; position 0.75 becomes 30.0, which is wrapped below.
                val crossHours = hours * 24.0 + 12.0
                val crossAzim = CommonHelpers.scaleOffset(
                    azimuths[i], azimuths[i - 1], frac,
                    azimuths[i - 1]
                ).toDouble()
                // Only the earliest upward crossing is kept as the rise, while every downward
                // crossing overwrites the set, so the last one wins.
                if (prevDelta < 0f && delta > 0f) {
                    if (firstRiseHours == null) {
                        firstRiseHours = crossHours
                        firstRiseAzim = crossAzim
                    }
                } else {
                    firstSetHours = crossHours
                    firstSetAzim = crossAzim
                }
            }
            prevDelta = delta
        }
        if (firstRiseHours == null && firstSetHours == null) return null
        // Wraps the hours into 0..24, so 30.0 becomes 6.0 and -1.0 would become 23.0.
        val hours12 = firstRiseHours?.let { (it % 24.0 + 24.0) % 24.0 }
        val setHours12 = firstSetHours?.let { (it % 24.0 + 24.0) % 24.0 }
        return LocalHorizonRiseSetData(
            rise = hours12?.let {
                // The last argument is 1 for this rise event and 2 for the set event below; the
                // two arguments before it are zero.
                RiseSetEvent(
                    it,
                    firstRiseAzim ?: 0.0,
                    0.0,
                    0,
                    1,
                )
            },
            set = setHours12?.let {
                RiseSetEvent(
                    it,
                    firstSetAzim ?: 0.0,
                    0.0,
                    0,
                    2,
                )
            },
            riseText = hours12?.let {
                Html
                    .fromHtml(
                        NiceLayout.formatTime(
                            it,
                            use24Hour
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString()
            } ?: "",
            setText = setHours12?.let {
                Html
                    .fromHtml(
                        NiceLayout.formatTime(
                            it,
                            use24Hour
                        ),
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString()
            } ?: "",
            riseDirection = firstRiseAzim?.let {
                // Azimuth in whole degrees followed by the direction name, so an azimuth of PI/2
                // radians prints as 90° and its name.
                String.format(
                    Locale.US,
                    "%.0f° %s",
                    Math.toDegrees(it), Ephemeris.getDirectionName(context, it)
                )
            }
                ?: "",
            setDirection = firstSetAzim?.let {
                String.format(
                    Locale.US,
                    "%.0f° %s",
                    Math.toDegrees(it), Ephemeris.getDirectionName(context, it)
                )
            }
                ?: "",
        )
    }

    /**
     * Finds the object's rise, culmination and set inside the noon-to-noon window starting on
     * date, and formats the texts shown for them.
     */
    private fun computeRiseSet(
        date: DatePosition,
        ephemerisObject: CelestialObject,
        use24Hour: Boolean,
    ): RiseSetData {
        val nextDate = date.copy()
        nextDate.add(DurationFieldType.days(), 1)
        var rise = ephemerisObject.calculateRise(date)
        // An event on date counts only if its time is after 12. Otherwise, or when there is none,
        // the next day's event is taken, and it counts only if its time is at most 12. A later
        // next-day event keeps its other fields, but its time is replaced by -9.999999E6.
        // Culmination and set below follow the same rule.
        if (rise.time in 0.0..12.0 || rise.isNone) {
            rise = ephemerisObject.calculateRise(nextDate)
            if (rise.time > 12.0) rise.time = -9.999999E6
        }
        var culmination = ephemerisObject.calculateCulmination(date)
        if (culmination.time in 0.0..12.0 || culmination.isNone) {
            culmination = ephemerisObject.calculateCulmination(nextDate)
            if (culmination.time > 12.0) culmination.time = -9.999999E6
        }
        // The culmination altitude is in radians, as the degree conversion and the PI/2 scaling
        // below show. It is read even when the culmination time was replaced.
        val maxAltitude = culmination.altitude
        var set = ephemerisObject.calculateSet(date)
        if (set.time in 0.0..12.0 || set.isNone) {
            set = ephemerisObject.calculateSet(nextDate)
            if (set.time > 12.0) set.time = -9.999999E6
        }
        val riseText = Html.fromHtml(
            NiceLayout.formatTime(
                rise.time,
                use24Hour
            ),
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
        // Transit is labelled by its peak altitude in whole degrees, not by time.
        val transitText = GeneralHelpers.concatStrings(
            NiceLayout.formatByPrecision(Math.toDegrees(maxAltitude), 0),
            "°",
        )
        val setText = Html.fromHtml(
            NiceLayout.formatTime(set.time, use24Hour),
            Html.FROM_HTML_MODE_LEGACY
        ).toString()
        // Direction names come from the azimuths even when an event's time was replaced.
        val riseDirection = Ephemeris.getDirectionName(context, rise.azimuth)
        val setDirection = Ephemeris.getDirectionName(context, set.azimuth)
        // maxAltitude is returned normalized so 90° is 1; 0.785 rad, which is 45°, gives 0.5.
        return RiseSetData(
            rise,
            culmination,
            set,
            riseText,
            transitText,
            setText,
            riseDirection,
            setDirection,
            (maxAltitude / (PI / 2).toFloat()).toFloat(),
        )
    }

    /**
     * Computes the parts of the bar that depend only on the date and observer, not on any object:
     * the sky gradient, the hourly moon track, and sun and moon rise and set. The twilight calls
     * use !!, so a null result throws NullPointerException out of this function, which calculate
     * catches and turns into a null result.
     */
    suspend fun calculateSharedSkyMoonData(date: DatePosition): SharedSkyMoonData = withContext(Dispatchers.Default) {
        val startDate = date.copy().apply {
            if (get(DateTimeFieldType.hourOfDay()) < 12) {
                add(DurationFieldType.days(), -1)
            }
        }

        val noon = startDate.copy().apply { setTime(12, 0, 0, 0) }
        val nextNoon = startDate.copy().apply {
            setTime(12, 0, 0, 0)
            add(DurationFieldType.days(), 1)
        }

        val sunObj = SunObject()
        val eventManager = RiseSetEventManager()

        val sunSet = sunObj.calculateSet(startDate)

        // Evening crossings of -18°, -12° and -6° sun altitude on the start day, which are the
        // astronomical, nautical and civil twilight limits.
        val sunSet18 = sunObj.computeSetAfterForAltitude(startDate, Math.toRadians(-18.0))!!
        val sunSet12 = sunObj.computeSetAfterForAltitude(startDate, Math.toRadians(-12.0))!!
        val sunSet6 = sunObj.computeSetAfterForAltitude(startDate, Math.toRadians(-6.0))!!
        val nextDate = startDate.copy().apply { add(DurationFieldType.days(), 1) }
        // Despite their names, these are the morning rises through the same altitudes on the next
        // day, which close the night.
        val nextSunSet18 = sunObj.computeRiseAfterForAltitude(nextDate, Math.toRadians(-18.0))!!
        val nextSunSet12 = sunObj.computeRiseAfterForAltitude(nextDate, Math.toRadians(-12.0))!!
        val nextSunSet6 = sunObj.computeRiseAfterForAltitude(nextDate, Math.toRadians(-6.0))!!
        val sunRise = sunObj.calculateRise(nextDate)

        val sunCoords = Coordinates3D()

        // sunCoords is reused for both noons, so each altitude is read from y, in radians, before
        // the next call overwrites it.
        sunObj.update(noon)
        val sunCoordsNoon = sunObj.equatorialCoordinates
        Ephemeris.setHorizontalFromRADecNow(
            noon, sunCoordsNoon.x,
            sunCoordsNoon.y, sunCoords,
            ObjectCoordinatesManager.altitudeRefractionCalculator,
        )
        val sunAltitudeNoon = sunCoords.y

        sunObj.update(nextNoon)
        val sunCoordsNextNoon = sunObj.equatorialCoordinates
        Ephemeris.setHorizontalFromRADecNow(
            nextNoon, sunCoordsNextNoon.x,
            sunCoordsNextNoon.y, sunCoords,
            ObjectCoordinatesManager.altitudeRefractionCalculator,
        )
        val sunAltitudeNextNoon = sunCoords.y

        // Two fixed stops (start and end) plus one per valid sun event
        var stopCount = addIfVisible(nextSunSet18, eventManager) + 2
        stopCount += addIfVisible(nextSunSet12, eventManager)
        stopCount += addIfVisible(nextSunSet6, eventManager)
        stopCount += addIfVisible(sunRise, eventManager)
        stopCount += addIfVisible(sunSet, eventManager)
        stopCount += addIfVisible(sunSet6, eventManager)
        stopCount += addIfVisible(sunSet12, eventManager)
        stopCount += addIfVisible(sunSet18, eventManager)

        // Events were added in a fixed order and are sorted by time so the gradient stops run left
        // to right.
        eventManager.sortByTime()

        val colors = IntArray(stopCount)
        val positions = FloatArray(stopCount)

        colors[0] = skyColorForAltitude(sunAltitudeNoon)
        positions[0] = 0f

        // The manager's cursor is the read index and is advanced once per event, so this relies on
        // it pointing at the first event after sortByTime. index is raised first so events fill
        // slots 1 to eventCount, between the two fixed stops.
        val eventCount = eventManager.events.size
        var index = 0
        while (index < eventCount) {
            index++
            val evt = eventManager.events[eventManager.cursor] as RiseSetEvent
            colors[index] = skyColorForAltitude(evt.altitude)
            // Event times map onto the noon-based 0..1 axis; a time of 18.0 gives 0.25.
            positions[index] = ((evt.time - 12) / 24).toFloat()
            eventManager.cursor++
        }
        colors[stopCount - 1] = skyColorForAltitude(sunAltitudeNextNoon)
        positions[stopCount - 1] = 1f

        val skyGradient = SkyGradientData(colors, positions, sunRise, sunSet)

        val moonObject = MoonObject(context)
        moonObject.computing = true

        // 25 hourly samples from noon through the next noon inclusive, so the positions i/24 run
        // from 0 to 1.
        val moonAltitudes = FloatArray(25)
        val moonIlluminatedFractions = FloatArray(25)
        val moonPositions = FloatArray(25)
        val moonLocalHorizontalCoords = Coordinates3D()

        val moonTime = noon.copy()
        repeat(25) { i ->
            moonObject.update(moonTime)
            moonObject.update(moonTime)

            val moonCoords = moonObject.equatorialCoordinates
            // moonLocalHorizontalCoords is refilled for every sample and read right away.
            Ephemeris.setHorizontalFromRADecNow(
                moonTime, moonCoords.x,
                moonCoords.y, moonLocalHorizontalCoords,
                ObjectCoordinatesManager.altitudeRefractionCalculator,
            )

            moonAltitudes[i] = moonLocalHorizontalCoords.y.toFloat()
            moonIlluminatedFractions[i] = moonObject.illuminatedFraction().toFloat()
            moonPositions[i] = i / 24f
            moonTime.add(DurationFieldType.hours(), 1)
        }

        val moonNextDate = startDate.copy().apply { add(DurationFieldType.days(), 1) }

        // Moon rise and set follow the same noon-to-noon rule as computeRiseSet.
        var moonRise = (moonObject).calculateRise(startDate)
        if (moonRise.time in 0.0..12.0 || moonRise.isNone) {
            moonRise = (moonObject).calculateRise(moonNextDate)
            if (moonRise.time > 12.0) moonRise.time = -9.999999E6
        }

        var moonSet = (moonObject).calculateSet(startDate)
        if (moonSet.time in 0.0..12.0 || moonSet.isNone) {
            moonSet = moonObject.calculateSet(moonNextDate)
            if (moonSet.time > 12.0) moonSet.time = -9.999999E6
        }

        val moonData = MoonData(
            moonAltitudes,
            moonIlluminatedFractions,
            moonPositions,
            moonRise,
            moonSet,
        )

        val baseSkyColors = skyGradient.colors
        val baseSkyPositions = skyGradient.positions

        val skyColorsWithMoon = IntArray(baseSkyColors.size)

        val moonPositions2 = moonData.positions
        val moonAltitudes2 = moonData.altitudes
        val moonIlluminatedFractions2 = moonData.illuminatedFractions

        // Each sky stop gets a moon glow from the moon altitude and illuminated fraction
        // interpolated at the stop's position.
        for (i in baseSkyColors.indices) {
            val normalizedSkyPosition = baseSkyPositions[i]

            var moonAltitude = 0.0
            var moonIlluminatedFraction = 0.0
            // Interpolate the hourly moon samples that enclose this sky stop
            for (j in 0 until moonPositions2.size - 1) {
                val moonPosLeft = moonPositions2[j]
                // The first hourly interval that contains the position wins, so a stop exactly on
                // a sample boundary uses the interval ending there. A stop outside 0..1 matches
                // none and keeps altitude 0, which means no glow.
                if (normalizedSkyPosition >= moonPosLeft) {
                    val moonPosRight = moonPositions2[j + 1]
                    if (normalizedSkyPosition <= moonPosRight) {
                        // t is the fraction across the interval; a stop at 0.27 falls in j=6, from
                        // 0.25 to about 0.2917, with t about 0.48.
                        val t = (normalizedSkyPosition - moonPosLeft) / (moonPosRight - moonPosLeft)
                        moonAltitude = CommonHelpers.scaleOffset(
                            moonAltitudes2[j + 1],
                            moonAltitudes2[j],
                            t,
                            moonAltitudes2[j],
                        ).toDouble()
                        moonIlluminatedFraction = CommonHelpers.scaleOffset(
                            moonIlluminatedFractions2[j + 1],
                            moonIlluminatedFractions2[j],
                            t,
                            moonIlluminatedFractions2[j],
                        ).toDouble()
                        break
                    }
                }
            }

            val skyColor = baseSkyColors[i]
            val skyR = Color.red(skyColor)
            val skyG = Color.green(skyColor)
            val skyB = Color.blue(skyColor)

            // Rec. 601 luma weights give perceived brightness on a 0..255 scale.
            val skyLuminance = 0.299 * skyR + 0.587 * skyG + 0.114 * skyB
            // Glow is strongest over a dark sky and fades out as brightness approaches 50. Black
            // gives 1, the daytime color (120,130,230) with luminance about 138 gives 0, and the
            // -13.5° twilight color (30,32,57) with luminance about 34.3 gives about 0.31.
            val skyContrast = (50.0 - skyLuminance).coerceIn(0.0, 50.0) / 50.0

            // Only a moon above the horizon glows. Its altitude is normalized so 90° is 1 and
            // combined through multiplyFour with the illuminated fraction, the sky contrast and
            // 0.7.
            val moonIntensity = if (moonAltitude > 0.0) {
                LogAndStringHelpers.multiplyFour(
                    (moonAltitude / (PI / 2).toFloat()).coerceIn(0.0, 1.0),
                    moonIlluminatedFraction,
                    skyContrast,
                    0.7f.toDouble(),
                ).toFloat()
            } else {
                0f
            }

            val moonGlowColorR = 200
            val moonGlowColorG = 220
            val moonGlowColorB = 255

            // The glow tint is scaled by the intensity, added to each sky channel and clamped; an
            // intensity of 0.1 over black gives (20,22,25) after truncation.
            val finalRed = (moonGlowColorR * moonIntensity + skyR).toInt()
                .coerceIn(0, 255)
            val finalGreen = (moonGlowColorG * moonIntensity + skyG).toInt()
                .coerceIn(0, 255)
            val finalBlue = (moonGlowColorB * moonIntensity + skyB).toInt()
                .coerceIn(0, 255)
            skyColorsWithMoon[i] = Color.argb(255, finalRed, finalGreen, finalBlue)
        }

        // The key is the window's start day as yyyyMMdd, so a morning call and the previous
        // evening's call get the same key.
        val dateKey = String.format(
            Locale.US,
            "%04d%02d%02d",
            startDate.get(DateTimeFieldType.year()),
            startDate.get(DateTimeFieldType.monthOfYear()),
            startDate.get(DateTimeFieldType.dayOfMonth())
        )

        SharedSkyMoonData(
            skyColors = skyColorsWithMoon,
            skyPositions = skyGradient.positions,
            moonAltitudes = moonData.altitudes,
            moonIlluminatedFractions = moonData.illuminatedFractions,
            moonPositions = moonData.positions,
            sunRise = skyGradient.sunRise,
            sunSet = skyGradient.sunSet,
            moonRise = moonData.rise,
            moonSet = moonData.set,
            dateKey = dateKey,
        )
    }

    companion object {
        /**
         * Returns 1 when the event is valid and was added, 0 otherwise, so the caller can sum the
         * gradient stops it needs.
         */
        private fun addIfVisible(event: RiseSetEvent, manager: RiseSetEventManager): Int = if (event.isValid) {
            manager.events.add(event)
            1
        } else {
            0
        }

        /**
         * Maps sun altitude in radians to a sky color: black at or below -18°, full (120,130,230)
         * above 0°, and a linear fade in between. At -9° the factor is 0.5, giving (60,65,115).
         */
        private fun skyColorForAltitude(altitudeRad: Double): Int {
            val degAlt = Math.toDegrees(altitudeRad)
            return when {
                degAlt <= -18 -> Color.argb(255, 0, 0, 0)
                degAlt <= 0 -> {
                    val twilightFactor = (degAlt + 18) / 18.0
                    Color.argb(
                        255,
                        (120 * twilightFactor).toInt(),
                        (130 * twilightFactor).toInt(),
                        (230 * twilightFactor).toInt(),
                    )
                }
                else -> Color.argb(255, 120, 130, 230)
            }
        }

        /**
         * Samples obj every updateInterval seconds over 24 hours from date, working on a copy. The
         * step count is truncated, so an interval of 600 s gives 145 samples at positions i/144,
         * and the last one lands on the next noon. Each sample stores a color, a position, the
         * altitude normalized so 90° is 1, the magnitude and the azimuth in radians.
         */
        private fun buildObjectGradient(date: DatePosition, obj: CelestialObject): ObjectGradientData {
            val date = date.copy()
            val gtsCoords = Coordinates3D()
            val numSteps = (24.0 * 3600 / obj.updateInterval + 1.0).toInt()
            val colors = IntArray(numSteps)
            val gtsPositions = FloatArray(numSteps)
            val gtsAltitudes = FloatArray(numSteps)
            val gtsMagnitudes = FloatArray(numSteps)
            val gtsAzimuths = FloatArray(numSteps)

            for (i in 0 until numSteps) {
                val objCoords = obj.getCoordinatesAt(date)
                Ephemeris.setHorizontalFromRADecNow(
                    date, objCoords.x, objCoords.y, gtsCoords,
                    ObjectCoordinatesManager.altitudeRefractionCalculator,
                )
                val altitudeDeg = Math.toDegrees(gtsCoords.y)
                // Below the object's rise/set altitude the color is fully transparent. Above it,
                // green and blue rise linearly toward (255,255,105) at the zenith; with a
                // threshold of 0°, an altitude of 45° gives (255,152,52).
                val threshold = Math.toDegrees(obj.riseSetAltitude)
                val colorRange = 90.0 - threshold
                colors[i] = if (altitudeDeg < threshold) {
                    Color.argb(0, 255, 50, 0)
                } else {
                    val diff = altitudeDeg - threshold
                    Color.argb(
                        255,
                        255,
                        50 + (205 * diff / colorRange).toInt(),
                        0 + (105 * diff / colorRange).toInt(),
                    )
                }
                gtsPositions[i] = i.toFloat() / (numSteps - 1)
                gtsAltitudes[i] = (gtsCoords.y / (PI / 2).toFloat()).toFloat()
                gtsMagnitudes[i] = obj.magnitude
                gtsAzimuths[i] = gtsCoords.x.toFloat()
                // The date copy is stepped in whole seconds, so a fractional interval is truncated
                // here.
                date.add(DurationFieldType.seconds(), obj.updateInterval.toInt())
            }

            return ObjectGradientData(colors, gtsPositions, gtsAltitudes, gtsMagnitudes, gtsAzimuths)
        }
    }
}
