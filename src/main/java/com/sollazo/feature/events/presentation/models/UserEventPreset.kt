package com.sollazo.feature.events.presentation.models

/**
 * Domain model for a user-defined event preset/filter.
 */
data class UserEventPreset(
    val id: Long = 0,
    val name: String,
    val enabledEventTypes: Set<String>, // EventType.key values
    val daysAhead: Int = 14,
)
