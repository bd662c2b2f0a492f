/*
 * Copies the UI state's selected event into the target mutable state.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.sollazo.feature.events.presentation.EventUiModel

private suspend fun syncSelectedEvent(
        selectedState: State<TonightsBestUiState>,
        target: MutableState<EventUiModel?>
) {
        // A null selection leaves the target unchanged instead of clearing it.
        selectedState.value.selectedEvent?.let { event -> target.value = event }
}
