/*
 * Holds the screen state for one object's event list: loading progress, the events both as a flat
 * list and grouped by day, and any error or empty-state text.
 */
package com.sollazo.feature.events.presentation

import com.sollazo.feature.events.presentation.models.DayEventsGroup

data class ObjectEventsUiState(
    val objectName: String? = null,
    val isLoading: Boolean = false,
    val progress: CalculationProgress? = null,
    val dayGroups: List<DayEventsGroup> = emptyList(),
    val events: List<EventUiModel> = emptyList(),
    val errorMessage: String? = null,
    val showLongDescription: Boolean = false,
    val emptyStateMessage: String? = null,
)
