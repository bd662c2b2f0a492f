package com.sollazo.feature.events.presentation

/**
 * How well an event can be watched from the user's place: normally, only through twilight
 * (hard optics), or not at all.
 */
enum class EventObservability {
    NORMAL,
    CHALLENGING_TWILIGHT_OPTICS,
    NOT_VISIBLE,
}
