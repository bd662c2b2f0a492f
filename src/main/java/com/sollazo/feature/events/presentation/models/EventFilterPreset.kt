package com.sollazo.feature.events.presentation.models

/** The event list's filter preset: every type, or the user's own choice of types. */
enum class EventFilterPreset {
    ALL,
    CUSTOM,
}
