/*
 * Opens the time picker in set-time-only mode for one event in the Tonight's Best list. It looks
 * up the event, copies the current date position, resolves the horizon and asks the time-options
 * use case for candidate times. When the use case returns no best, earlier or later time, it skips
 * the dialog and sets the Julian day to the event time.
 */
package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val TAG = "TonightsBestViewModel"

/**
 * Shows the set time dialog to manually set observation time
 * Calculates and displays earlier/later observable time options
 */
internal suspend fun TonightsBestViewModel.showSetTimeDialog(eventId: String) {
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
        // A horizon flagged flat is treated the same as no horizon. The calculation gets a local
        // horizon only when the preference is on and the profile is not flat.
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
            // This path changes the Julian day without touching any dialog fields in the UI state.
            setJulianDay(timeOptions.eventTimeJD)
            return
        }

        // Show dialog with SET_TIME_ONLY mode
        mutableUiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeOptions,
                timeDialogMode = TimeDialogMode.SET_TIME_ONLY
            )
        }

    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Error showing set time dialog")
    }
}
