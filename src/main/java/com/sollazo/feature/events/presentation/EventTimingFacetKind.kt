package com.sollazo.feature.events.presentation

/**
 * Which second moment an event card shows besides its main time.
 */
enum class EventTimingFacetKind {
    CONJUNCTION,
    CLOSEST_APPROACH,
}
