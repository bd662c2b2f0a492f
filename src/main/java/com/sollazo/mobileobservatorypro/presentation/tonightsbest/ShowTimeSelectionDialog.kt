package com.sollazo.mobileobservatorypro.presentation.tonightsbest

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val TAG = "TonightsBestViewModel"

/**
 * Shows the time selection dialog for an event
 * Calculates and displays available observation times
 */
internal suspend fun TonightsBestViewModel.showTimeSelectionDialog(eventId: String) {
    // Any failure is only logged, leaving the UI state unchanged.
    try {
        // Find event in current state
        val allEvents = mutableUiState.value.dayGroups.flatMap { it.events }
        // Only events in the displayed day groups can be found. Any other id logs a warning and
        // returns.
        val event = allEvents.find { it.eventId == eventId } ?: run {
            Timber.tag(TAG).w("Event not found: $eventId")
            return
        }

        // A null date position returns silently, with nothing logged.
        val datePosition = jdPositionManager.getDatePositionCopy() ?: return
        // The preference is read once here, so later changes do not affect this calculation.
        val useLocalHorizon = preferences.getUseLocalHorizonRiseSet().first()

        // Get current horizon if available and needed
        val currentHorizon = if (useLocalHorizon) horizonCoordinator.horizonData.value?.takeIf { !it.flat } else null

        // Calculate time options
        val timeOptions = calculateEventTimeOptionsUseCase.calculate(
            event = event,
            datePosition = datePosition,
            horizon = currentHorizon
        )

        // If only event time available, set time directly
        if (timeOptions.bestObservingTime == null &&
            timeOptions.earlierObservableTime == null &&
            timeOptions.laterObservableTime == null) {
            Timber.tag(TAG).d("Only event time available - skipping time selection dialog")
            // Options and SKY_VIEW mode are stored before scrolling, while showTimeSelectionDialog
            // is left as it was.
            mutableUiState.update {
                it.copy(
                    timeSelectionOptions = timeOptions,
                    timeDialogMode = TimeDialogMode.SKY_VIEW
                )
            }
            scrollToJulianDay(timeOptions.eventTimeJD)
            return
        }

        // Update state with options to show dialog
        mutableUiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeOptions,
                timeDialogMode = TimeDialogMode.SKY_VIEW
            )
        }

    } catch (e: Exception) {
        Timber.tag(TAG).e(e, "Error calculating time options")
    }
}
