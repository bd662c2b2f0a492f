package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

/**
 * Handles a long-press on a favorite event card by passing the matching
 * event's id to [FavoriteEventsViewModel.enterSelectionModeWith].
 */
internal class EnterSelectionModeAction(
    private val uiState: State<FavoriteEventsUiState>,
    private val viewModel: FavoriteEventsViewModel
) : (EventUiModel) -> Unit {
    override operator fun invoke(event: EventUiModel) {
        // Uses the first entity whose eventKey equals the model's eventId; an unknown event is
        // ignored.
        uiState.value.events.firstOrNull { it.eventKey == event.eventId }?.let {
            viewModel.enterSelectionModeWith(it.id)
        }
    }
}
