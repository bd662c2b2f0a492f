package com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase

import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case for toggling notification preferences for favorite events.
 * 
 * Delegates the data access to the repository.
 * 
 * @property repository The favorite events data repository
 */
class ToggleEventNotificationUseCase
    @Inject
    constructor(
        private val repository: FavoriteEventsRepository,
    ) {
        /**
         * Toggle notification preference for a favorite event.
         * 
         * @param eventId The unique identifier of the event
         * @param isEnabled Current notification state
         */
        suspend fun toggleNotification(eventId: String, isEnabled: Boolean) {
            // isEnabled is the state before the toggle, and the repository receives its negation.
            // Passing the desired new state here would store the opposite.
            val newState = !isEnabled
            Timber.tag(TAG).d("Toggling notification for event: $eventId, current=$isEnabled, new=$newState")
            repository.updateNotificationEnabled(eventId, newState)
        }
        
        companion object {
            private const val TAG = "ToggleEventNotificationUseCase"
        }
    }
