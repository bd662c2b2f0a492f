package com.sollazo.mobileobservatorypro.feature.favoriteevents.domain.usecase

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import javax.inject.Inject
import timber.log.Timber

/**
 * Use case for toggling the favorite status of an event.
 * 
 * Passes the event together with the observer's location data
 * to FavoriteEventsRepository.
 * 
 * @property repository The repository for managing favorite events
 */
class ToggleFavoriteEventUseCase @Inject constructor(
    private val repository: FavoriteEventsRepository
) {
    /**
     * Toggles the favorite status of an event at a specific location.
     * 
     * @param event The event to toggle
     * @param latitude Current latitude of the observer
     * @param longitude Current longitude of the observer
     * @param locationName Human-readable name of the location
     * @param timeZoneId Timezone identifier
     * @param altitude Current altitude of the observer
     */
    suspend operator fun invoke(
        event: EventUiModel,
        latitude: Double,
        longitude: Double,
        locationName: String,
        timeZoneId: String,
        altitude: Double
    ) {
        Timber.tag(TAG).d("Toggling favorite for event: ${event.title}")
        // Nothing is checked here, so the repository alone decides whether the event is added or
        // removed. The observer's location and time zone go with the event, and the notification
        // receiver later shows a location name read from the stored event.
        repository.toggleFavorite(
            model = event,
            latitude = latitude,
            longitude = longitude,
            locationName = locationName,
            timeZoneId = timeZoneId,
            elevation = altitude
        )
    }
    
    private companion object {
        private const val TAG = "ToggleFavoriteEventUseCase"
    }
}
