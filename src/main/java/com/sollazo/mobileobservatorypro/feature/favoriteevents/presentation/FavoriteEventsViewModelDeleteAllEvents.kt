/*
 * Deletes every favorite in the UI state through the repository, then records them as
 * deletedEvents and closes the delete-all dialog.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.deleteAllEvents() {
    // The list is copied before the suspending deletes run. If it is empty, the function returns
    // without closing the dialog.
    val eventsToDelete = _uiState.value.events.toList()
    if (eventsToDelete.isEmpty()) return

    Timber.tag("FavoriteEventsVM").d("Deleting all ${eventsToDelete.size} favorite events")

    eventsToDelete.forEach { event ->
        favoriteEventsRepository.deleteByEventKey(event.eventKey)
    }

    _uiState.update { it.copy(deletedEvents = eventsToDelete, showDeleteAllDialog = false) }
}
