/*
 * Maps a tapped event model back to its favorite entry by matching eventKey against eventId, then
 * asks the view model to delete that entry.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

/** Handles an individual event removal via the reminder icon. */
internal class DeleteEventAction(
    private val uiState: State<FavoriteEventsUiState>,
    private val onEventRemove: FavoriteEventsViewModel
) : (EventUiModel) -> Unit {
    override operator fun invoke(event: EventUiModel) {
        // Reads the state at call time, so unmatched events are silently ignored.
        uiState.value.events.firstOrNull { it.eventKey == event.eventId }?.let {
            onEventRemove.deleteEvent(it)
        }
    }
}
