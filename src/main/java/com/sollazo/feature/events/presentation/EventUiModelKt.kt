/*
 * Derives keys, classifications and preview timing from an EventUiModel. buildEventKey and
 * collectKeys produce the set of keys that identify an event. peakJd and peakTimeText run the same
 * branch order, one yielding a Julian Day and the other caption text. timingJd and timingPreview
 * first use a secondary facet of the requested kind. Failing that, they use closest approach when
 * a facet exists and that kind was asked for, and otherwise the peak. A suggested observation time
 * replaces the event time only when the event is visible overall but not at the event instant.
 */
@file:JvmName("EventUiModelKt")

package com.sollazo.feature.events.presentation

import kotlin.math.roundToLong

/**
 * jd is rounded to three decimals, so 2460000.12345 becomes 2460000123.45 after scaling, then
 * 2460000123 after rounding, then 2460000.123. Events less than about half a thousandth of a day
 * apart with the same type and objects share a key. A null second object leaves an empty segment
 * between underscores.
 */
internal fun buildEventKey(
    eventType: String,
    celestialObject1: String,
    celestialObject2: String?,
    jd: Double,
): String = "${eventType}_${celestialObject1}_${celestialObject2.orEmpty()}_${((jd * 1000.0).roundToLong() / 1000.0)}"

/**
 * The key built from the event's own fields always comes first, then sourceEventKeys, then the
 * facet's key. The linked set keeps that order and drops duplicates, and blank keys are skipped.
 */
internal fun EventUiModel.collectKeys(): LinkedHashSet<String> = linkedSetOf(
    buildEventKey(eventType, celestialObject1, celestialObject2, jd),
).apply {
    sourceEventKeys.filter { it.isNotBlank() }.forEach(::add)
    secondaryTimingFacet
        ?.sourceEventKey
        ?.takeIf { it.isNotBlank() }
        ?.let(::add)
}

/**
 * Any one test is enough: eclipse details are present, the type name contains "Eclipse" in any
 * case, or the numeric type is one of the two listed codes.
 */
internal fun EventUiModel.isEclipse(): Boolean =
    eclipseDetails != null || eventType.contains("Eclipse", ignoreCase = true) ||
        eventTypeInt == 35 ||
        eventTypeInt == 37

internal fun EventUiModel.isMoonPhase(): Boolean =
    eventTypeInt == 21 ||
        eventType.contains("MoonPhase", ignoreCase = true) ||
        eventType.contains("NewMoon", ignoreCase = true) ||
        eventType.contains("FullMoon", ignoreCase = true) ||
        eventType.contains("FirstQuarter", ignoreCase = true) ||
        eventType.contains("LastQuarter", ignoreCase = true)

/**
 * With isVisible true and isVisibleAtEventTime false, the suggested time is used if set. In every
 * other combination, and when no suggestion exists, defaultJd is returned.
 */
internal fun EventUiModel.suggestedJdOrDefault(defaultJd: Double): Double =
    if (!isVisibleAtEventTime && isVisible) suggestedObservationJd ?: defaultJd else defaultJd

internal fun EventUiModel.suggestedTimeTextOrDefault(defaultText: String): String =
    if (!isVisibleAtEventTime && isVisible) suggestedObservationTimeText ?: defaultText else defaultText

/**
 * Eclipses measure from the local maximum and other events from the exact time, both falling back
 * to jd.
 */
internal fun EventUiModel.closestApproachJd(): Double =
    when {
        isEclipse() -> localMaximumJd ?: jd
        else -> exactEventJd ?: jd
    }

/**
 * Branches are tried top to bottom, so a satellite always gets jd. For the listed types the
 * suggested time wins even when the event is visible at its own time.
 */
internal fun EventUiModel.peakJd(): Double =
    when {
        isArtificialSatellite -> jd
        isMoonPhase() -> suggestedObservationJd ?: exactEventJd ?: jd
        eventTypeInt == 34 || eventType.contains("Earthshine", ignoreCase = true) || eventType.contains("EarthShine", ignoreCase = true) ->
            suggestedObservationJd ?: exactEventJd ?: jd
        eventTypeInt == 22 || eventType.contains("MeteorShower", ignoreCase = true) ->
            suggestedObservationJd ?: exactEventJd ?: jd
        eventTypeInt == 8 || eventType.contains("Opposition", ignoreCase = true) ->
            suggestedObservationJd ?: exactEventJd ?: jd
        eventTypeInt == 40 || eventTypeInt == 41 || eventType.contains("BestVisibility", ignoreCase = true) ->
            suggestedObservationJd ?: exactEventJd ?: jd
        isEclipse() -> when {
            // Visible at the event time uses the event's own maximum, and visible only later uses
            // the suggestion. An event that is never visible still reports its maximum.
            isVisibleAtEventTime -> localMaximumJd ?: jd
            isVisible -> suggestedObservationJd ?: localMaximumJd ?: jd
            else -> localMaximumJd ?: jd
        }
        else -> when {
            // Same three-way choice as for eclipses, but it uses exactEventJd instead of
            // localMaximumJd.
            isVisibleAtEventTime -> exactEventJd ?: jd
            isVisible -> suggestedObservationJd ?: jd
            else -> exactEventJd ?: jd
        }
    }

/**
 * With no facet the result is always peakJd, whatever kind is asked for. With a facet whose kind
 * differs and CLOSEST_APPROACH requested, the closest-approach time is used, swapped for a
 * suggestion under suggestedJdOrDefault's rule.
 */
internal fun EventUiModel.timingJd(kind: EventTimingFacetKind): Double =
    secondaryTimingFacet
        ?.takeIf { kind == it.kind }
        ?.let { suggestedJdOrDefault(it.jd) }
        ?: if (secondaryTimingFacet != null && kind == EventTimingFacetKind.CLOSEST_APPROACH) {
            suggestedJdOrDefault(closestApproachJd())
        } else {
            peakJd()
        }

/**
 * Text counterpart of peakJd with the same branch order. Eclipses use eclipseDetails.maximumLocal
 * in place of localMaximumJd.
 */
internal fun EventUiModel.peakTimeText(): String =
    when {
        isArtificialSatellite -> dateTime
        isMoonPhase() -> suggestedObservationTimeText ?: exactEventTimeText ?: dateTime
        eventTypeInt == 34 || eventType.contains("Earthshine", ignoreCase = true) || eventType.contains("EarthShine", ignoreCase = true) ->
            suggestedObservationTimeText ?: exactEventTimeText ?: dateTime
        eventTypeInt == 22 || eventType.contains("MeteorShower", ignoreCase = true) ->
            suggestedObservationTimeText ?: exactEventTimeText ?: dateTime
        eventTypeInt == 8 || eventType.contains("Opposition", ignoreCase = true) ->
            suggestedObservationTimeText ?: exactEventTimeText ?: dateTime
        eventTypeInt == 40 || eventTypeInt == 41 || eventType.contains("BestVisibility", ignoreCase = true) ->
            suggestedObservationTimeText ?: exactEventTimeText ?: dateTime
        isEclipse() -> when {
            isVisibleAtEventTime -> eclipseDetails?.maximumLocal ?: dateTime
            isVisible -> suggestedObservationTimeText ?: eclipseDetails?.maximumLocal ?: dateTime
            else -> eclipseDetails?.maximumLocal ?: dateTime
        }
        else -> when {
            isVisibleAtEventTime -> exactEventTimeText ?: dateTime
            isVisible -> suggestedObservationTimeText ?: dateTime
            else -> exactEventTimeText ?: dateTime
        }
    }

/**
 * selectedJd follows the same choice as timingJd, while eventJd keeps the unsuggested event time
 * for each branch. The fallback branch labels itself CLOSEST_APPROACH even though its selectedJd
 * and caption come from the peak.
 */
internal fun EventUiModel.timingPreview(kind: EventTimingFacetKind): EventPreviewTiming =
    when {
        secondaryTimingFacet != null && kind == secondaryTimingFacet.kind -> EventPreviewTiming(
            selectedJd = suggestedJdOrDefault(secondaryTimingFacet.jd),
            captionTime = suggestedTimeTextOrDefault(secondaryTimingFacet.timeText),
            facetKind = secondaryTimingFacet.kind,
            eventJd = secondaryTimingFacet.jd,
            eventType = secondaryTimingFacet.eventType,
            eventTypeInt = secondaryTimingFacet.eventTypeInt,
            angularDistance = secondaryTimingFacet.angularDistance,
            angularDistanceDegrees = secondaryTimingFacet.angularDistanceDegrees
        )
        secondaryTimingFacet != null && kind == EventTimingFacetKind.CLOSEST_APPROACH -> EventPreviewTiming(
            selectedJd = suggestedJdOrDefault(closestApproachJd()),
            captionTime = suggestedTimeTextOrDefault(exactEventTimeText ?: dateTime),
            facetKind = EventTimingFacetKind.CLOSEST_APPROACH,
            eventJd = closestApproachJd(),
            eventType = eventType,
            eventTypeInt = eventTypeInt,
            angularDistance = angularDistance
        )
        else -> EventPreviewTiming(
            selectedJd = peakJd(),
            captionTime = peakTimeText(),
            facetKind = EventTimingFacetKind.CLOSEST_APPROACH,
            eventJd = closestApproachJd(),
            eventType = eventType,
            eventTypeInt = eventTypeInt,
            angularDistance = angularDistance
        )
    }

// Returns the value if it is finite and positive, otherwise 0.0.
internal fun Double.finiteOrZero(): Double = 0.0.takeIf { !isFinite() }.let {
    // Traced: Infinity and NaN fail isFinite and give 0.0. -3.0 is finite but not above zero and
    // gives 0.0, and 2.5 is returned as is.
    it ?: 0.0.takeIf { this <= 0.0 } ?: this
}
