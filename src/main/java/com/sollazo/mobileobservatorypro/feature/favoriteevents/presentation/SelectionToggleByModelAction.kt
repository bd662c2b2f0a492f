/*
 * Looks up the favorite entry whose eventKey matches the model's eventId and passes that entry's
 * id to the supplied toggle callback; unmatched models are ignored.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

/** Handles a long-press on the reminder icon of a model event. */
internal class SelectionToggleByModelAction(
    private val uiState: State<FavoriteEventsUiState>,
    private val onSelectionToggle: (Long) -> Unit
) : (EventUiModel) -> Unit {
    override operator fun invoke(event: EventUiModel) {
        uiState.value.events.firstOrNull { it.eventKey == event.eventId }?.let {
            onSelectionToggle(it.id)
        }
    }
}
