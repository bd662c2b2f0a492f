/*
 * Deletes the favourite entity behind a clicked event card by launching deleteEvent in the view
 * model's coroutine scope.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State
import androidx.lifecycle.viewModelScope

import com.sollazo.feature.events.presentation.EventUiModel

import kotlinx.coroutines.launch

internal class DeleteEventHandler(
    private val state: State<FavoriteEventsUiState>,
    private val viewModel: FavoriteEventsViewModel,
) : (EventUiModel) -> Unit {

    override fun invoke(event: EventUiModel) {
        // The entity is looked up in the current state at click time. If no eventKey equals the
        // card's eventId, nothing is launched.
        state.value.events.firstOrNull { it.eventKey == event.eventId }?.let { entity ->
            viewModel.viewModelScope.launch { deleteEvent(entity, viewModel) }
        }
    }
}
