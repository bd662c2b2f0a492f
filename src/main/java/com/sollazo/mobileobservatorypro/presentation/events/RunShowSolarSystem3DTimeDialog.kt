/*
 * Looks up a displayed event by id and calculates time choices for it from the current date
 * position and an optional horizon. It then shows the time selection dialog in Solar System 3D
 * mode. A missing event or position logs and returns early without touching the UI state, and any
 * exception is caught and logged.
 */
package com.sollazo.mobileobservatorypro.presentation.events

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun EventsViewModel.runShowSolarSystem3DTimeDialog(eventId: String) {
    try {
        // Flattens the day groups so that a match is found whichever day holds it; the result is
        // null when no event matches.
        val event =
            uiStateFlow.value.dayGroups
                .flatMap { it.events }
                .find { it.eventId == eventId }

        if (event == null) {
            Timber
                .tag("EventsViewModel")
                .w("Event not found: $eventId")
            return
        }

        val currentPosition = positionManager.currentPosition()
        if (currentPosition == null) {
            Timber
                .tag("EventsViewModel")
                .e("DatePosition is null, cannot calculate time options")
            return
        }

        // first() reads the current preference value once instead of collecting the flow.
        val useLocalHorizon = preferences.observeUseLocalHorizonRiseSet().first()
        val localHorizon = horizonCoordinator.horizon.value
        val horizonToUse = if (useLocalHorizon && localHorizon != null && !localHorizon.flat) localHorizon else null

        val timeOptions = calculateTimeOptionsUseCase.calculate(
            eventUiModel = event,
            datePosition = currentPosition,
            horizon = horizonToUse,
        )

        // This is reached only when the options were calculated without error.
        uiStateFlow.update {
            it.copy(
                isTimeSelectionDialogVisible = true,
                timeSelectionOptions = timeOptions,
                timeDialogMode = TimeDialogMode.SOLAR_SYSTEM_3D,
            )
        }
        Timber
            .tag("EventsViewModel")
            .d("Solar System 3D time dialog options calculated successfully")
    } catch (error: Exception) {
        Timber
            .tag("EventsViewModel")
            .e(error, "Error calculating time selection options for Solar System 3D")
    }
}
