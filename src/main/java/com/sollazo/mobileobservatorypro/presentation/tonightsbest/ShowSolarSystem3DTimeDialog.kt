/*
 * Prepares the time choice for the Solar System 3D viewer for one event. It uses the same steps as
 * the other event dialogs: event lookup, date-position copy, horizon and time options. It tags the
 * UI state with SOLAR_SYSTEM_3D so the dialog result is routed to the 3D viewer. When there are no
 * alternative times, it skips the dialog and applies the event time directly.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val TAG = "TonightsBestViewModel"

/**
 * Shows time selection dialog for Solar System 3D viewer.
 * Calculates time options for the given event.
 */
internal suspend fun TonightsBestViewModel.showSolarSystem3DTimeDialog(eventId: String) {
    try {
        val event = findEventById(eventId) ?: run {
            Timber.tag(TAG).w("Event not found: $eventId")
            return
        }

        val datePosition = jdPositionManager.getDatePositionCopy() ?: run {
            Timber.tag(TAG).e("DatePosition is null")
            return
        }

        val useLocalHorizon = preferences.getUseLocalHorizonRiseSet().first()
        val currentHorizon = if (useLocalHorizon) horizonCoordinator.horizonData.value?.takeIf { !it.flat } else null

        // Calculate time options
        val timeOptions = calculateEventTimeOptionsUseCase.calculate(
            event = event,
            datePosition = datePosition,
            horizon = currentHorizon
        )

        // If only event time available, set it directly
        if (timeOptions.bestObservingTime == null &&
            timeOptions.earlierObservableTime == null &&
            timeOptions.laterObservableTime == null) {
            Timber.tag(TAG).d("Only event time available - skipping time selection dialog")
            // The options and mode are written before the Julian day is set, so the state already
            // holds this event's options and SOLAR_SYSTEM_3D when setSolarSystem3DJulianDay runs.
            // showTimeSelectionDialog keeps its previous value.
            mutableUiState.update {
                it.copy(
                    timeSelectionOptions = timeOptions,
                    timeDialogMode = TimeDialogMode.SOLAR_SYSTEM_3D
                )
            }
            setSolarSystem3DJulianDay(timeOptions.eventTimeJD)
            return
        }

        // Show dialog with SOLAR_SYSTEM_3D mode
        mutableUiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeOptions,
                timeDialogMode = TimeDialogMode.SOLAR_SYSTEM_3D
            )
        }

    } catch (e: Exception) {
        // Failures before any state update leave the UI state as it was. Every failure is only
        // logged.
        Timber.tag(TAG).e(e, "Error showing Solar System 3D time dialog")
    }
}
