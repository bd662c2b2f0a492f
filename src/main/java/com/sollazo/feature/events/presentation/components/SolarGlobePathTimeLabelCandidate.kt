/*
 * Describes one candidate time label for a path point: its source index, text, timestamp and
 * proposed placement, plus a time delta and integer penalty and priority values.
 */
package com.sollazo.feature.events.presentation.components

internal data class SolarGlobePathTimeLabelCandidate(
    val sourceIndex: Int,
    val text: String,
    val pointMillis: Long,
    val placement: SolarGlobePathTimeLabelPlacement,
    val timeDeltaMillis: Long,
    val overlapPenalty: Int,
    val edgePenalty: Int,
    val sidePriority: Int,
    val offsetPriority: Int,
)
