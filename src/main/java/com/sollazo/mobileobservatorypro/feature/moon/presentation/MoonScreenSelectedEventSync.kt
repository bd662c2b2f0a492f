/*
 * Copies the selected event from the UI state into selectedEvent, but a null in the UI state
 * leaves an existing selection in place.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventUiModel

internal suspend fun moonScreenSelectedEventSync(
    uiState: State<MoonUiState>,
    selectedEvent: MutableState<EventUiModel?>
) {
    val newEvent = uiState.value.selectedEvent
    if (newEvent != null) {
        selectedEvent.value = newEvent
    }
}
