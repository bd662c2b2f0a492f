package com.sollazo.feature.events.presentation.components

/** What an event row's visibility badge says. */
enum class VisibilityState {
    VISIBLE_AT_EVENT_TIME,
    VISIBLE_AT_OTHER_TIME,
    CHALLENGING_TWILIGHT_OPTICS,
    BLOCKED_BY_LOCAL_HORIZON,
    NOT_VISIBLE,
}
