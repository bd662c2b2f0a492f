/*
 * Holds everything the events screen shows for one astronomical event: display strings, several
 * Julian Day values (the event itself, the local maximum, the exact time and a suggested
 * observation time), visibility flags, icons, and optional eclipse, close-encounter and secondary
 * timing details. Most optional fields default to null, false or an empty list, so callers set
 * only what applies. The two computed properties classify the event from celestialObject1Id alone.
 */
package com.sollazo.feature.events.presentation

/**
 * observability is computed from isVisible only when the constructor runs. copy() passes the
 * current observability along, so copying with a different isVisible leaves observability
 * unchanged unless it is given too.
 */
data class EventUiModel(
    val id: String,
    val title: String,
    val description: String,
    val longDescription: String,
    val dateTime: String,
    val jd: Double,
    val localMaximumJd: Double? = null, // De Julian Day van de lokale maximaal bedekking
    val celestialObject1: String,
    val celestialObject1Id: String?,
    val celestialObject2: String?,
    val celestialObject2Id: String? = null,
    val eventType: String,
    val eventTypeInt: Int = 0,
    val isVisible: Boolean,
    val observability: EventObservability = if (isVisible) EventObservability.NORMAL else EventObservability.NOT_VISIBLE,
    val isVisibleAtEventTime: Boolean = true,
    val iconRes: Int,
    val iconRes2: Int? = null,
    val angularDistance: String? = null,
    val angularDistanceLabel: String? = null,
    val isOccultation: Boolean = false,
    val isVeryClose: Boolean = false,
    val detailCloseEncounterBadge: EventCloseEncounterBadge? = null,
    val eclipseDetails: EclipseDetailsUiModel? = null,
    val skyViewCaptionLocation: String? = null,
    val skyViewCaptionTime: String? = null,
    val skyViewCaptionDirection: String? = null,
    val exactEventJd: Double? = null,
    val exactEventTimeText: String? = null,
    val suggestedObservationJd: Double? = null,
    val suggestedObservationTimeText: String? = null,
    val isBlockedByLocalHorizonAtSuggestedTime: Boolean = false,
    val localHorizonBlockingAzimuthDeg: Double? = null,
    val localHorizonBlockingAltitudeDeg: Double? = null,
    val localHorizonBlockingHorizonAltitudeDeg: Double? = null,
    val secondaryTimingFacet: EventTimingFacet? = null,
    val sourceEventKeys: List<String> = emptyList()
) {
    // Matches the marker anywhere in the id and is case-sensitive. A null id gives false.
    val isArtificialSatellite: Boolean
        get() = celestialObject1Id?.contains("ID90ArtificialSatellite", ignoreCase = false) == true

    // Unlike isArtificialSatellite, this needs the marker at the very start of the id. A null id
    // gives false.
    val isSolarSystemObject: Boolean
        get() = celestialObject1Id?.startsWith("ID10SolarSystem", ignoreCase = false) == true
}
