package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel

internal suspend fun LunarEclipsesViewModel.toggleEventNotification(event: EventUiModel) {
    val eventKey = favoriteEventsRepository.eventKey(event)
    // The use case gets the current state, read from key membership in mutableExpandedSet, not the
    // target state.
    val isCurrentlyNotifying = eventKey in mutableExpandedSet.value
    toggleEventNotificationUseCase.toggleNotification(eventKey, isCurrentlyNotifying)
}
