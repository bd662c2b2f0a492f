package com.sollazo.feature.events.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/**
 * Übernimmt die Detail-Auswahl aus [EventsUiState] in den lokalen Zustand, sofern eine gesetzt ist.
 */
internal fun syncSelectedEvent(uiState: State<EventsUiState>, selectedEvent: MutableState<EventUiModel?>) {
    // A null selection leaves the local value as is, so it is never cleared here.
    uiState.value.selectedEvent?.let { incoming ->
        selectedEvent.value = incoming
    }
}
