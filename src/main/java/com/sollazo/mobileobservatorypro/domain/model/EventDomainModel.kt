package com.sollazo.mobileobservatorypro.domain.model

import com.sollazo.feature.events.presentation.EventCloseEncounterBadge
import com.sollazo.feature.events.presentation.EventObservability
import com.sollazo.feature.events.presentation.EventTimingFacet
import com.sollazo.feature.events.presentation.EventTimingFacetKind
import com.sollazo.feature.events.presentation.buildEventKey
import com.sollazo.mobileobservatorypro.DatePosition
import com.sollazo.mobileobservatorypro.astronomy.CelestialObject
import com.sollazo.mobileobservatorypro.events.Event

/**
 * Flat view of one event. The observability default reads isVisible, so isVisible must stay
 * declared before it. Unless passed explicitly, it is NORMAL for a visible event and NOT_VISIBLE
 * otherwise. Every Ref field may be null. jd is required, while exactEventJd and
 * suggestedObservationJd stay null unless computed. sourceEventKeys defaults to an empty list.
 */
data class EventDomainModel(
    val id: String,
    val title: String,
    val description: String,
    val longDescription: String,
    val dateTime: String,
    val jd: Double,
    val celestialObject1: String,
    val celestialObject2: String?,
    val eventType: String,
    val isVisible: Boolean,
    val observability: EventObservability = if (isVisible) EventObservability.NORMAL else EventObservability.NOT_VISIBLE,
    val isVisibleAtEventTime: Boolean = true,
    val iconResourceName: String,
    val celestialObject1Ref: CelestialObject?,
    val celestialObject2Ref: CelestialObject?,
    val datePositionRef: DatePosition?,
    val eventRef: Event?,
    val angularDistance: String? = null,
    val angularDistanceLabel: String? = null,
    val exactAngularDistance: String? = null,
    val exactAngularDistanceDegrees: Double? = null,
    val isOccultation: Boolean = false,
    val isVeryClose: Boolean = false,
    val detailCloseEncounterBadge: EventCloseEncounterBadge? = null,
    val exactEventJd: Double? = null,
    val exactEventTimeText: String? = null,
    val suggestedObservationJd: Double? = null,
    val suggestedObservationTimeText: String? = null,
    val isBlockedByLocalHorizonAtSuggestedTime: Boolean = false,
    val localHorizonBlockingAzimuthDeg: Double? = null,
    val localHorizonBlockingAltitudeDeg: Double? = null,
    val localHorizonBlockingHorizonAltitudeDeg: Double? = null,
    val secondaryTimingFacet: EventTimingFacet? = null,
    val sourceEventKeys: List<String> = emptyList(),
)

/** Close-encounter (smallest separation) event types; 17 is the conjunction they pair with. */
val separationEventTypes: Set<Int> = setOf(36, 39)

/** The engine's numeric event type: the calculated event's own when present, else the stored text. */
fun resolveEventType(event: EventDomainModel): Int =
    event.eventRef?.eventType ?: event.eventType.toIntOrNull() ?: -1

/**
 * Order-free key of the two objects of a pair event ("a|b" with the ids sorted), so a conjunction
 * and a close encounter of the same two objects share it; null for single-object events.
 */
fun buildObjectPairKey(event: EventDomainModel): String? {
    val first = event.celestialObject1Ref?.id ?: return null
    val second = event.celestialObject2Ref?.id ?: return null
    return listOf(first, second).sorted().joinToString("|")
}

/** The event's exact time as one timing facet of a combined event. */
fun toTimingFacet(event: EventDomainModel, kind: EventTimingFacetKind): EventTimingFacet = EventTimingFacet(
    kind = kind,
    jd = event.exactEventJd ?: event.jd,
    timeText = event.exactEventTimeText ?: event.dateTime,
    eventType = event.eventType,
    eventTypeInt = resolveEventType(event),
    angularDistance = event.angularDistance,
    exactAngularDistance = event.exactAngularDistance,
    exactAngularDistanceDegrees = event.exactAngularDistanceDegrees,
    sourceEventId = event.id,
    sourceEventKey = buildEventKey(event.eventType, event.celestialObject1, event.celestialObject2, event.jd)
)
