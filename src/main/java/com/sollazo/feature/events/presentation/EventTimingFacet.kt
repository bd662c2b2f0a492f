/*
 * Describes one timing facet of an event: its kind, jd, formatted time, and event type as text and
 * number.
 */
package com.sollazo.feature.events.presentation

/**
 * Each distance comes as text and degrees, and all optional fields default to null.
 */
data class EventTimingFacet(
    val kind: EventTimingFacetKind,
    val jd: Double,
    val timeText: String,
    val eventType: String,
    val eventTypeInt: Int,
    val angularDistance: String? = null,
    val angularDistanceDegrees: Double? = null,
    val exactAngularDistance: String? = null,
    val exactAngularDistanceDegrees: Double? = null,
    val sourceEventId: String? = null,
    val sourceEventKey: String? = null
)
