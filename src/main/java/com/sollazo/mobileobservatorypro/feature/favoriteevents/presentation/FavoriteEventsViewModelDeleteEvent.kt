/*
 * Removes one favorite from the repository by its event key, then stores the entity in the state's
 * deletedEvent.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.deleteEvent(event: FavoriteEventEntity) {
    Timber.tag("FavoriteEventsVM").d("Deleting event: ${event.title}")
    favoriteEventsRepository.deleteByEventKey(event.eventKey)
    _uiState.update { it.copy(deletedEvent = event) }
}
