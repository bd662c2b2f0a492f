/*
 * Restores each event from a bulk delete one at a time through the repository, then clears
 * deletedEvents so the pending undo is dropped.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.undoBulkDelete(events: List<FavoriteEventEntity>) {
    Timber.tag("FavoriteEventsVM").d("Undoing bulk delete of ${events.size} events")
    // An empty list restores nothing but still clears deletedEvents below.
    events.forEach { favoriteEventsRepository.restoreEvent(it) }
    _uiState.update { it.copy(deletedEvents = emptyList()) }
}
