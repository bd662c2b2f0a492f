package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.undoDelete(entity: FavoriteEventEntity) {
    Timber.tag("FavoriteEventsVM").d("Undoing delete for: ${entity.title}")
    favoriteEventsRepository.restoreEvent(entity)
    // Clearing deletedEvent after the restore drops the pending undo state for the deleted item.
    _uiState.update { it.copy(deletedEvent = null) }
}
