/*
 * Toggles an event's notification by resolving its key and passing whether that key is currently
 * selected to the use case.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.EventUiModel

/**
 * Handles the business logic for the toggleEventNotification use case.
 */
internal suspend fun TonightsBestViewModel.toggleEventNotificationAction(event: EventUiModel) {
    val eventKey = favoriteEventsRepository.getEventKey(event);
    // The flag is just whether the key is in the selected-id set at this moment.
    val notify = mutableSelectedIds.value.contains(eventKey);

    this.toggleEventNotificationUseCase.toggleNotification(eventKey, notify);
}
