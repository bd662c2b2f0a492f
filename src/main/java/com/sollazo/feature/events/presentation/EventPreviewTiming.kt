/*
 * Describes the instant an event preview shows, its caption, and flags for terrain shift and
 * local-horizon blocking.
 */
package com.sollazo.feature.events.presentation

/**
 * eventJd defaults to selectedJd, so the event and preview instants match unless eventJd is
 * passed.
 */
data class EventPreviewTiming(
    val selectedJd: Double,
    val captionTime: String,
    val isShiftedByTerrain: Boolean = false,
    val isBlockedByLocalHorizon: Boolean = false,
    val showHorizonToggle: Boolean = false,
    val facetKind: EventTimingFacetKind = EventTimingFacetKind.CLOSEST_APPROACH,
    val eventJd: Double = selectedJd,
    val eventType: String? = null,
    val eventTypeInt: Int? = null,
    val angularDistance: String? = null,
    val angularDistanceDegrees: Double? = null
)
