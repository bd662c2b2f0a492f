package com.sollazo.feature.events.presentation.models

import com.sollazo.mobileobservatory.R

/**
 * The event list's filter preset: every type, or the user's own choice of types. A built-in preset
 * enables its category's types plus its additional types (both empty for these two).
 */
enum class EventFilterPreset(
    val labelRes: Int,
    val category: EventTypeCategory? = null,
    val additionalTypes: List<EventType> = emptyList(),
) {
    ALL(R.string.PresetAll),
    CUSTOM(R.string.PresetCustom),
}
