package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.feature.events.presentation.collectKeys

/**
 * If any of the group's keys is selected, every selected key is toggled from on. Otherwise a
 * single key is toggled from off.
 */
private suspend fun EventsViewModel.toggleEventNotificationFor(event: EventUiModel) {
    /**
     * Toggle notification for an event.
     *
     * @param event The event to toggle notification for
     */
    val groupKeys = event.collectKeys()
    val anySelected = groupKeys.any { key -> key in selectedIds }
    val key = if (anySelected) {
        groupKeys.firstOrNull { key -> key in selectedIds }
    } else {
        // If not selected, use the first key found among the expanded groups.
        groupKeys.firstOrNull { key -> key in expandedGroups }
    } ?: favoriteEventsRepository.keyOf(event)
    // Persist per-event intent (do not broadcast to all group members)
    if (!anySelected) {
        // This key is the first expanded group key, or else the repository key for the event.
        toggleNotificationUseCase.toggleNotification(key, currentState = false)
    } else {
        // Specific selected alert: flip only selected ids present in this group
        groupKeys.filter { it in selectedIds }.forEach { k ->
            toggleNotificationUseCase.toggleNotification(k, currentState = true)
        }
    }
}
