/*
 * Resolves the tapped model to its favorite entry, then either toggles its selection or opens its
 * detail, depending on whether selection mode is active.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.compose.runtime.State

import com.sollazo.feature.events.presentation.EventUiModel

/** Handles a regular tap on a favorite event card. */
internal class FavoriteEventClickAction(
    private val uiState: State<FavoriteEventsUiState>,
    private val onTap: FavoriteEventsViewModel
) : (EventUiModel) -> Unit {
    override operator fun invoke(event: EventUiModel) {
        val entity = uiState.value.events.firstOrNull { it.eventKey == event.eventId }
        // With no matching entry, neither branch does anything.
        if (uiState.value.isSelectionMode) {
            entity?.let { onTap.toggleSelection(it.id) }
        } else {
            entity?.let { onTap.showEventDetail(it) }
        }
    }
}
