package com.sollazo.feature.events.presentation.models

/**
 * The plain constructor leaves every event type unset; defaultState() enables every
 * EventType.allTypes key.
 */
data class EventSettingsState(
    val daysAhead: Int = 14,
    val eventTypeStates: Map<String, Boolean> = emptyMap(),
) {
    companion object {
        /**
         * Creates the default state with all event types enabled.
         */
        fun defaultState(): EventSettingsState = EventSettingsState(
            daysAhead = 14,
            eventTypeStates = EventType.allTypes.associate { it.key to true },
        )
    }
}
