/*
 * Copies the selected event from the sun UI state into a Compose mutable state. A null event in
 * the state leaves the earlier selection in place.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventUiModel

fun syncSelectedEvent(
    sunState: State<SunUiState>,
    selectedEvent: MutableState<EventUiModel?>,
) {
    val stateEvent = sunState.value.selectedEvent
    if (stateEvent != null) {
            selectedEvent.value = stateEvent
        }
    }
