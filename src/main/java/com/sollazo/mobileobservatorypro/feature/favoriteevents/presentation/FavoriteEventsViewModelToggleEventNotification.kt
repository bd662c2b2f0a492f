/*
 * Flips the notification setting of a favorite event through the use case, then shows a localized
 * confirmation in the UI state. The message is chosen from the entity's flag as it was before the
 * toggle, so it describes the new state.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.local.FavoriteEventEntity
import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun FavoriteEventsViewModel.toggleEventNotification(entity: FavoriteEventEntity) {
    Timber.tag("FavoriteEventsVM").d("Toggling notification for ${entity.title}: ${!entity.notificationEnabled}")
    toggleNotificationUseCase.toggleNotification(entity.eventKey, entity.notificationEnabled)
    // The entity still holds the old flag, so false here means notifications have just been turned
    // on.
    val message =
        if (!entity.notificationEnabled) {
            context.getString(R.string.NotificationEnabled)
        } else {
            context.getString(R.string.NotificationDisabled)
        }
    _uiState.update { it.copy(notificationMessage = message) }
}
