/*
 * Exposes the user's favorite events as two cached state flows and lets screens toggle
 * notifications and favorites through the repository. Both flows start empty and, with
 * WhileSubscribed(2000), stop collecting two seconds after the last subscriber leaves.
 * toggleNotification decides what to do from the current values of those flows, so it acts on
 * whatever they held when it ran. toggleFavorite stores the event with the position manager's
 * current location. Both actions run in viewModelScope and log failures rather than rethrowing
 * them.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.collectKeys
import com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository.FavoriteEventsRepository
import com.sollazo.mobileobservatorypro.managers.JDPositionManager
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * ViewModel for managing event actions (notifications and favorites) from UI screens.
 */
class EventActionsViewModel @Inject constructor(
    private val repository: FavoriteEventsRepository,
    private val positionManager: JDPositionManager,
) : ViewModel() {

    /** All favorited event keys with notifications enabled (may be empty). */
    val favoriteEvents: StateFlow<Set<String>> = repository.observeFavoriteEvents()
        .map { favorites -> favorites.filter { it.notificationEnabled }.map { it.eventKey }.toSet() }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptySet())

    /** All favorite event keys (notifications may or may not be enabled). */
    val favoriteEventKeys: StateFlow<Set<String>> = repository.getAllFavoriteEventKeysFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(2000), emptySet())

    /**
     * Toggles notification for the given event.
     * If any of the event's keys has notifications enabled, disables them all;
     * otherwise enables notification for the event's key.
     */
    fun toggleNotification(eventUi: EventUiModel) {
        viewModelScope.launch {
            try {
                val eventKeys = eventUi.collectKeys()
                // True if any of the event's keys is in the notification-enabled set. For example,
                // keys [a, b] with enabled set {b} gives true.
                val isEnabledAlready = eventKeys.any { it in favoriteEvents.value }
                // When notifications are off, this prefers a key that is already favorited, so the
                // existing favorite is updated rather than a new key being used.
                val realKey = if (isEnabledAlready) eventKeys.firstOrNull { it in favoriteEvents.value } else eventKeys.firstOrNull { it in favoriteEventKeys.value }
                // If no key matches either set, the repository derives the key from the UI model.
                val eventKey = realKey ?: repository.eventKey(eventUi)
                if (isEnabledAlready) {
                    // Disables every enabled key of the event, not just realKey, so an event whose
                    // keys were enabled separately ends fully off.
                    for (key in eventKeys.filter { it in favoriteEvents.value }) {
                        repository.updateNotificationEnabled(key, false)
                    }
                } else {
                    repository.updateNotificationEnabled(eventKey, true)
                }
                // The logged state is inferred as the inverse of the earlier check, not read back
                // from the repository.
                Timber.tag(TAG).d("Toggled notification for: ${eventUi.title}, new state: ${!isEnabledAlready}")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error toggling notification for: ${eventUi.title}")
            }
        }
    }

    /**
     * Toggles favorite status for the given event using the current JD position.
     */
    fun toggleFavorite(eventUi: EventUiModel) {
        viewModelScope.launch {
            try {
                // A single snapshot of the position, so a change during the call does not affect
                // it.
                val currentPos = positionManager.jdPositionView.value
                // Without a position, the repository is never called and the favorite state stays
                // as it was.
                if (currentPos == null) {
                    Timber.tag(TAG).w("Cannot toggle favorite: no location available")
                    return@launch
                }

                // The location name falls back to "Unknown" when empty, and the time zone falls
                // back to "UTC" when its id is null.
                repository.toggleFavorite(
                    model = eventUi,
                    latitude = currentPos.latitudeRad,
                    longitude = currentPos.longitudeRad,
                    locationName = currentPos.name.ifEmpty { "Unknown" },
                    timeZoneId = currentPos.timeZone.id ?: "UTC",
                    elevation = currentPos.elevation,
                )
                Timber.tag(TAG).d("Toggled favorite for: ${eventUi.title}")
            } catch (e: Exception) {
                Timber.tag(TAG).e(e, "Error toggling favorite for: ${eventUi.title}")
            }
        }
    }

    companion object {
        private const val TAG = "EventActionsVM"
    }
}
