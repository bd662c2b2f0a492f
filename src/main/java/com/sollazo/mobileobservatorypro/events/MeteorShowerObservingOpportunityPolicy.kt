/*
 * Finds nights near a meteor shower's peak that are worth observing instead of the peak night.
 * findObservingOpportunities picks a half-window of days from the name rules or from the shower's
 * active span. For each day in that window except the peak, collectCandidates samples 24 hours
 * from noon in 10-minute steps and keeps visible moments, each scored for Moon interference by
 * evaluateMeteorShowerMoonContext. selectBestMeteorShowerCandidate then picks one moment per day.
 * A day's pick must pass altitude and Moon limits, beat the peak night or be very dark, avoid the
 * start, peak and end days, and lie within the date bounds; only the first pick per calendar day
 * is kept.
 */
package com.sollazo.mobileobservatorypro.events

import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import com.sollazo.mobileobservatorypro.astronomy.AltitudeFromRADecRefraction
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.CelestialVisibilityPolicy
import com.sollazo.mobileobservatorypro.astronomy.Coordinates3D
import com.sollazo.mobileobservatorypro.astronomy.Ephemeris
import com.sollazo.mobileobservatorypro.astronomy.MeteorShowerObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SphericalMath
import com.sollazo.mobileobservatorypro.astronomy.SunSingleton
import java.text.Normalizer
import java.util.Locale
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import kotlin.math.sqrt
import org.joda.time.DateTimeFieldType
import org.joda.time.DurationFieldType
import unnamed.DoubleMath
import unnamed.FloatBufferFiller
import unnamed.MiscUtils

object MeteorShowerObservingOpportunityPolicy {

    /**
     * Results come in offset order, earliest day first; an empty list means no window or no day
     * qualified.
     */
    @JvmStatic
    fun findObservingOpportunities(
        showerObject: MeteorShowerObject,
        startDate: DatePosition,
        daysAhead: Int
    ): List<MeteorShowerActiveOpportunity> {
        val shower = showerObject.shower
        val name = shower.name
        val peakDate = shower.peakDate
        val activePeriodEnd = shower.endDate
        val activePeriodStart = shower.startDate
        // Name key: accents stripped, lower case, only letters and digits
        val decomposedName = Normalizer.normalize(name, Normalizer.Form.NFD)
        // NFD splits accented letters into a base letter plus nonspacing marks, so removing \p{Mn}
        // turns é into e.
        val nameWithoutMarks = Regex("\\p{Mn}+").replace(decomposedName, "")
        val locale = Locale.US
        val nameKey = MiscUtils.replaceRegex(
            "[^a-z0-9]+",
            FloatBufferFiller.lowercase(locale, nameWithoutMarks, locale),
            ""
        )
        // Rules are tried in list order and the first whose token occurs in the key wins, matched
        // case-sensitively against the lower-case key; a key containing "perseid" gets 2 days.
        val policy = showerNameRules
            .firstOrNull { rule -> rule.tokens.any { token -> nameKey.contains(token, false) } }
        // Without a matching rule, the half-window is 2 days only for active periods of at least
        // 30 days with a zenith hourly rate of at least 20; otherwise it is 0.
        val extendedWindowDays = policy?.halfWindowDays ?: run {
            val startDay = activePeriodStart.get(DateTimeFieldType.dayOfYear())
            val endDay = activePeriodEnd.get(DateTimeFieldType.dayOfYear())
            // Active period spanning the year end wraps around
            val activeDays = (if (endDay < startDay) endDay + 365 else endDay) - startDay + 1
            if (activeDays >= 30 && shower.zenithHourlyRate >= 20.0) 2 else 0
        }
        if (extendedWindowDays <= 0) return emptyList()

        // This is startDate plus daysAhead and serves as the latest allowed date in the bounds
        // check below.
        val searchStart = startDate.copy().apply {
            add(DurationFieldType.days(), daysAhead)
        }
        // The peak's month and day move into startDate's year at noon, the same start time
        // collectCandidates uses.
        val peakDateCandidate = peakDate.copy().apply {
            set(DateTimeFieldType.year(), startDate.get(DateTimeFieldType.year()))
            setTime(12, 0, 0, 0)
        }

        val opportunities = mutableListOf<MeteorShowerActiveOpportunity>()
        // A half-window of 2 tries offsets −2, −1, 1 and 2; the peak night only serves as the
        // comparison below.
        for (offsetInDays in -extendedWindowDays..extendedWindowDays) {
            if (offsetInDays == 0) continue
            val dateCandidate = peakDateCandidate.copy().apply {
                add(DurationFieldType.days(), offsetInDays)
                setTime(12, 0, 0, 0)
            }
            val opportunityCandidate = selectBestMeteorShowerCandidate(
                dateCandidate,
                collectCandidates(dateCandidate, showerObject, false)
            )?.let { candidate ->
                val candidateDate = candidate.datePosition
                val moonContext = candidate.moonContext
                val moonScore = moonContext.score

                // The pick needs radiant ≥ 15°, moon-adjusted ≥ 12° and score ≤ 0.65; radiant 40°
                // with score 0.5 gives 40 − 17.5 = 22.5° and passes.
                if (!(candidate.radiantAltitudeDeg >= 15.0 &&
                        candidate.moonAdjustedAltitude >= 12.0 &&
                        moonScore <= 0.65)
                ) {
                    return@let null
                }
                if (!shower.isActiveOn(candidateDate)) return@let null

                // When the peak night has no visible samples, the result is null, and any day that
                // passed the limits counts as better.
                val peakCandidate = selectBestMeteorShowerCandidate(
                    peakDateCandidate,
                    collectCandidates(peakDateCandidate, showerObject, false)
                )

                // Example: a peak pick at 20° moon-adjusted requires at least 26° here.
                val meetsPeakProximity = peakCandidate == null ||
                    candidate.moonAdjustedAltitude >= peakCandidate.moonAdjustedAltitude + 6.0
                // Days that miss the 6° margin are still kept when dark enough; they carry
                // isBetterThanPeakNight false.
                val darkMoonRescue = candidate.moonAdjustedAltitude >= 22.0 && moonScore <= 0.25
                if (!meetsPeakProximity && !darkMoonRescue) return@let null

                MeteorShowerActiveOpportunity(
                    datePosition = candidateDate,
                    moonContext = moonContext,
                    isBetterThanPeakNight = meetsPeakProximity
                )
            }

            if (opportunityCandidate == null) continue

            val opportunityDate = opportunityCandidate.datePosition
            val opportunityYear = opportunityDate.get(DateTimeFieldType.year())
            // Start, end and peak dates move into the pick's year, and a pick on any of those days
            // is skipped.
            val activePeriodStartCandidate = activePeriodStart.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            val activePeriodEndCandidate = activePeriodEnd.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            val peakDateOpportunity = peakDate.copy().apply { set(DateTimeFieldType.year(), opportunityYear) }
            if (listOf(
                    activePeriodStartCandidate,
                    peakDateOpportunity,
                    activePeriodEndCandidate
                ).any { it.isSameDay(opportunityDate) }
            ) {
                continue
            }
            // Only picks from startDate through startDate plus daysAhead survive; a negative
            // daysAhead leaves none.
            if (opportunityDate.before(startDate) || opportunityDate.after(searchStart)) continue
            opportunities += opportunityCandidate
        }

        // Each day's sampling runs past midnight, so two offsets can land on one calendar day;
        // Set.add returns false for a repeated year-day key, keeping only the first.
        val seenDays = mutableSetOf<String>()
        return opportunities.filter { opportunity ->
            val opportunityDate = opportunity.datePosition
            val dayKey = "${opportunityDate.get(DateTimeFieldType.year())}-${opportunityDate.get(DateTimeFieldType.dayOfYear())}"
            seenDays.add(dayKey)
        }
    }
}

/**
 * Each rule pairs name tokens with a half-window in days, read as halfWindowDays.
 */
internal val showerNameRules = listOf(
    ShowerNameRule(listOf("perseid"), 2),
    ShowerNameRule(listOf("geminid"), 2),
    ShowerNameRule(listOf("orionid"), 3),
    ShowerNameRule(listOf("aquari"), 3),
    ShowerNameRule(listOf("taurid"), 3),
    ShowerNameRule(listOf("bootid"), 2)
)

/**
 * Samples from noon (of the previous day when startFromPreviousDay is set) through the next noon
 * inclusive: minutes 0 to 1440 in steps of 10, giving 145 samples.
 */
fun collectCandidates(
    datePosition: DatePosition,
    radiantObject: CelestialObject,
    startFromPreviousDay: Boolean
): ArrayList<MeteorShowerCandidate> {
    val cursor = datePosition.copy()
    if (startFromPreviousDay) {
        cursor.add(DurationFieldType.days(), -1)
    }
    cursor.setTime(12, 0, 0, 0)

    val candidates = ArrayList<MeteorShowerCandidate>()
    val stepMinutes = max(1, 10)
    // The coordinate buffers are allocated once and handed to every sample's calls.
    val coords = Coordinates3D()
    val sunEq = Coordinates3D()
    val sunHoriz = Coordinates3D()

    // Both limits are in radians, like the y altitude of horizontal coordinates; horizonAltitude
    // is converted from degrees.
    val sunThreshold = Math.toRadians(-12.0)
    val minAlt = Math.toRadians(radiantObject.horizonAltitude)

    var minute = 0
    while (minute <= 24 * 60) {
        val radiantEq = radiantObject.getCoordinates(cursor)

        SunSingleton.getSunAt(cursor, sunEq)
        val refraction = ObjectCoordinatesManager.altitudeRefractionCalculator
        Ephemeris.setHorizontalFromCoords(cursor, sunEq, sunHoriz, refraction)
        Ephemeris.setHorizontalFromCoords(cursor, radiantEq, coords, refraction)

        // The Sun's altitude fills the dawn slot with the −12° limit and the radiant's fills the
        // dusk slot with its horizon limit; the policy decides whether this sample is kept.
        val isVisible = CelestialVisibilityPolicy.isVisibleInWindow(
            obj = radiantObject,
            datePosition = cursor,
            altitudeAtDawn = sunHoriz.y,
            altitudeAtDusk = coords.y,
            dawnAltitudeThreshold = sunThreshold,
            duskAltitudeThreshold = minAlt
        )
        if (isVisible) {
            candidates.add(
                MeteorShowerCandidate(
                    datePosition = cursor.copy(),
                    radiantAltitudeDeg = Math.toDegrees(coords.y),
                    moonContext = evaluateMeteorShowerMoonContext(cursor, radiantEq, refraction)
                )
            )
        }

        cursor.add(DurationFieldType.minutes(), stepMinutes)
        minute += stepMinutes
    }
    return candidates
}

// Moon interference: no penalty when the Moon is below the horizon or its illuminated fraction is under 5%
private fun evaluateMeteorShowerMoonContext(
    datePosition: DatePosition,
    radiantEq: Coordinates3D,
    refraction: AltitudeFromRADecRefraction
): MeteorShowerMoonContext {
    val moon = MoonObject()
    moon.update(datePosition)
    val moonEq = moon.equatorialCoordinates
    val moonHoriz = Coordinates3D()
    Ephemeris.setHorizontalFromCoords(datePosition, moonEq, moonHoriz, refraction)

    // Illumination is clamped to 0..1 and reported as a rounded percent, so 0.637 becomes 64.
    val illumination = moon.illuminatedFraction().coerceIn(0.0, 1.0)
    val illuminationPercent = (100.0 * illumination).roundToInt()
    val moonAboveHorizon = moonHoriz.y >= 0.0
    if (!moonAboveHorizon || illumination < 0.05) {
        return MeteorShowerMoonContext(0.0, illuminationPercent, moonAboveHorizon)
    }

    val separationDeg = Math.toDegrees(SphericalMath.angularSeparationOf(moonEq, radiantEq))
    val moonAltitudeDeg = Math.toDegrees(moonHoriz.y)
    // The score is the larger of two terms. The first term falls to 0 at a separation of
    // 75·illumination + 15 degrees, which is 90° at full Moon. Example: illumination 0.64 at 31.5°
    // gives 0.8 × 0.5 × 0.8 = 0.32.
    val score = max(
        sqrt(illumination) * (1.0 - separationDeg / (75.0 * illumination + 15.0)).coerceIn(0.0, 1.0) * 0.8,
        if (illumination > 0.5) {
            // Past half illumination, the excess scaled to 0..1 and an altitude factor clamped to
            // 0.3..1 (0.65 at 45°) go to DoubleMath.combine with 0.8 and 0.65.
            DoubleMath.combine(
                (illumination - 0.5) / 0.5,
                (moonAltitudeDeg / 90.0 * 0.7 + 0.3).coerceIn(0.3, 1.0),
                0.8,
                0.65
            )
        } else {
            0.0
        }
    )
    // Reaching here means the Moon is above the horizon, so the flag is true.
    return MeteorShowerMoonContext(score, illuminationPercent, true)
}

fun selectBestMeteorShowerCandidate(
    reference: DatePosition,
    candidates: ArrayList<MeteorShowerCandidate>
): MeteorShowerCandidate? {
    // Null is returned only for an empty list.
    if (candidates.isEmpty()) return null

    val maxRadiant = candidates.maxOf { it.radiantAltitudeDeg }
    // Only samples within 10° of the highest radiant compete; with a 50° maximum, a 38° sample
    // drops out.
    val nearMax = candidates.filter { (maxRadiant - it.radiantAltitudeDeg) <= 10.0 }

    // Among those, the lowest Moon score wins, then the sample nearest the reference in Julian
    // days, then the higher radiant.
    return nearMax
        .minWithOrNull(
            compareBy<MeteorShowerCandidate> { it.moonContext.score }
                .thenBy { abs(it.datePosition.jd - reference.jd) }
                .thenByDescending { it.radiantAltitudeDeg }
        )
        ?: candidates.maxByOrNull { it.radiantAltitudeDeg }
}
