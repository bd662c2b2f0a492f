package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import kotlinx.coroutines.CoroutineScope

/**
 * Runs in the caller's coroutine; the scope argument is not used.
 */
internal class ToggleEventNotificationLambda(
    private val viewModel: SolarEclipsesViewModel,
    private val event: EventUiModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val key = viewModel.favoriteEventsRepository.eventKey(event)
        // Current notification state is read from renderingEventIds under the same key that is
        // passed to the use case.
        val isCurrentlyNotificationEnabled = viewModel.renderingEventIds.value.contains(key)

        viewModel.toggleEventNotificationUseCase.toggleNotification(
            eventKey = key,
            isCurrentlyNotificationEnabled = isCurrentlyNotificationEnabled
        )
    }
}
