/*
 * Decides whether a conjunction between one deep-sky object and a star or non-Moon solar-system
 * companion can be previewed, and at what time. It filters the pair, samples the sky over a window
 * around the event peak or peaks, and keeps samples that pass the altitude/separation check and
 * the brightness check. Each kept sample is tagged with any local-horizon blocking, and the
 * best-scoring time is returned, with unblocked samples preferred. Null comes back whenever a step
 * rules the encounter out.
 */
package com.sollazo.mobileobservatorypro.data.service

import android.content.Context
import com.sollazo.domain.model.TopographicHorizon
import com.sollazo.mobileobservatorypro.JDPosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.astronomy.DeepSkyObject
import com.sollazo.mobileobservatorypro.astronomy.MoonObject
import com.sollazo.mobileobservatorypro.astronomy.SolarSystemObject
import com.sollazo.mobileobservatorypro.astronomy.StarObject
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToLong

/**
 * Any other event type makes findEncounterObservability return null straight away.
 */
internal val allowedEventTypes = setOf(17, 36, 39)

internal fun findEncounterObservability(
    context: Context,
    eventType: Int,
    eventJd: Double,
    secondPeakJd: Double?,
    baseState: JDPosition,
    object1: CelestialObject?,
    object2: CelestialObject?,
    apparentDistanceDeg: Double?,
    horizon: TopographicHorizon?
): ConjunctionEncounterObservability? {
    if (eventType !in allowedEventTypes || object2 == null) return null
    // Exactly one of the two objects has to be a deep-sky object
    val deepSky1 = object1 as? DeepSkyObject
    val deepSky2 = object2 as? DeepSkyObject
    if ((deepSky1 == null) == (deepSky2 == null)) return null
    val deepSkyObject = deepSky1 ?: deepSky2 ?: return null
    val typeCode = deepSkyObject.details.typeCode
    // Only these two deep-sky type codes pass; any other code ends the search with null.
    if (typeCode != 0 && typeCode != 7) return null
    // The companion is whichever object is not the deep-sky one; a null object1 in that role also
    // yields null.
    val companion = (if (deepSky1 != null) object2 else object1) ?: return null
    if (companion is MoonObject) return null
    // Stars pass, and solar-system objects pass unless planetId() is 1; every other kind is
    // rejected.
    val isAllowedCompanion = when (companion) {
        is SolarSystemObject -> companion.planetId() != 1
        is StarObject -> true
        else -> false
    }
    if (!isAllowedCompanion) return null
    val deepSkyPlanet = EncounterPair(deepSkyObject, companion)

    // With no second peak both ends of the window hang off eventJd, giving a window from 8 h
    // before to 14 h after it.
    val otherPeakJd = secondPeakJd ?: eventJd
    // Null or non-positive distances leave no requirement; 3.0 gives 3.0 * 1.8 + 2.0 = 7.4, while
    // 1.0 gives 3.8, raised to the 6.0 floor.
    val requiredSeparationDeg = apparentDistanceDeg
        ?.takeIf { it > 0.0 }
        ?.let { max(6.0, it * 1.8 + 2.0) }
    val searchStartJd = min(eventJd, otherPeakJd) - 8.0 / 24.0
    val searchEndJd = max(eventJd, otherPeakJd) + 14.0 / 24.0
    // Regular samples plus the exact event times, one sample per minute at most
    val sampleTimes = (generateSequence(searchStartJd) { it + ENCOUNTER_SAMPLE_STEP_HOURS / 24.0 }
        .takeWhile { it <= searchEndJd }
        .toList() + listOfNotNull(eventJd, secondPeakJd))
        .distinctBy { (it * 24.0 * 60.0).roundToLong() }

    // distinctBy keeps the first time in each rounded minute, so a regular sample wins over an
    // event time in the same minute. Rejected samples drop out, and an empty list returns null.
    val candidates = sampleTimes.mapNotNull { sampleJd ->
        val sample = sampleConjunctionSky(context, sampleJd, baseState, object1, object2) ?: return@mapNotNull null
        if (!isPreviewableEncounterSample(
                sample.sunAltDeg,
                sample.object1AltDeg,
                sample.object2AltDeg,
                sample.separationDeg,
                requiredSeparationDeg,
                sample.jd,
                eventJd,
                secondPeakJd
            )
        ) {
            return@mapNotNull null
        }
        // The magnitude is looked up for a position set to this sample's Julian day, built from
        // baseState.
        val samplePosition = baseState.copy()
        samplePosition.setJulianDay(sample.jd)
        val magnitude = objectMagnitude(deepSkyPlanet.companion, samplePosition)
        // The companion has to be bright enough at the sample time
        if (!magnitude.isFinite() || magnitude <= -30.0f || magnitude > 1.5f) {
            return@mapNotNull null
        }
        EncounterCandidate(
            sample,
            localHorizonBlockingContext(
                horizon,
                listOf(
                    Pair(sample.object1AzDeg, sample.object1AltDeg),
                    Pair(sample.object2AzDeg, sample.object2AltDeg)
                )
            )
        )
    }.takeIf { it.isNotEmpty() } ?: return null

    // Unblocked samples are preferred; only when every sample is blocked are blocked ones scored,
    // and the result is then flagged as blocked.
    val dayCandidates = candidates.filter { it.blockingContext == null }.ifEmpty { candidates }
    // The last score argument is the offset in hours from otherPeakJd, for example -2.0 for a
    // sample two hours before it; on equal scores the earliest sample wins.
    val peakCandidate = dayCandidates.maxByOrNull { candidate ->
        encounterCandidateScore(
            candidate.sample.sunAltDeg,
            min(candidate.sample.object1AltDeg, candidate.sample.object2AltDeg),
            candidate.sample.separationDeg,
            apparentDistanceDeg,
            (candidate.sample.jd - otherPeakJd) * 24.0
        )
    } ?: return null
    return ConjunctionEncounterObservability(
        suggestedJd = peakCandidate.sample.jd,
        isBlockedByLocalHorizonAtSuggestedTime = peakCandidate.blockingContext != null,
        blockingContext = peakCandidate.blockingContext
    )
}
