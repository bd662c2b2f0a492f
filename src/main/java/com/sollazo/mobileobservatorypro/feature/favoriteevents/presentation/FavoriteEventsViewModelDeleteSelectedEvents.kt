/*
 * Deletes the favorites whose id is in the selection set, then records them as deletedEvents,
 * leaves selection mode and clears the selection.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.deleteSelectedEvents() {
    val selectedIds = _uiState.value.selectedEventIds
    // Matching uses id while deletion uses eventKey. Selected ids that match no event are ignored.
    // If nothing matches, the function returns early and selection mode stays on.
    val eventsToDelete = _uiState.value.events.filter { it.id in selectedIds }
    if (eventsToDelete.isEmpty()) return

    Timber.tag("FavoriteEventsVM").d("Deleting ${eventsToDelete.size} selected events")

    eventsToDelete.forEach { event ->
        favoriteEventsRepository.deleteByEventKey(event.eventKey)
    }

    _uiState.update { 
        it.copy(
            deletedEvents = eventsToDelete,
            isSelectionMode = false,
            selectedEventIds = emptySet()
        )
    }
}
