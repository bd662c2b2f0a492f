package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.TimeDialogMode
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Opens the dialog in SKY_VIEW mode. Unlike the set-time variants, the options come from
 * calculateEventTimeOptionsUseCase using the current date position. If the event is unknown or no
 * date position exists, it only logs and returns.
 */
internal suspend fun showTimeSelectionDialog(viewModel: SolarEclipsesViewModel, eventId: String) {
    try {
        val allEvents = viewModel._uiState.value.dayGroups
            .flatMap { it.events }

        val event = allEvents.firstOrNull { it.eventId == eventId }

        if (event == null) {
            Timber.tag("SolarEclipsesViewModel").w("Eclipse not found: $eventId")
            return
        }

        val currentDatePosition = viewModel.jdPositionManager.getDatePosition()
        if (currentDatePosition == null) {
            Timber.tag("SolarEclipsesViewModel").d("DatePosition is null, cannot calculate time options")
            return
        }

        // Use CalculateEventTimeOptionsUseCase to get the time options
        val timeSelectionOptions = viewModel.calculateEventTimeOptionsUseCase(
            event = event,
            currentDateTime = currentDatePosition,
            null
        )

        // Update UI state to show the dialog and pre-calculated options
        viewModel._uiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = timeSelectionOptions,
                timeDialogMode = TimeDialogMode.SKY_VIEW
            )
        }

        Timber.tag("SolarEclipsesViewModel").i("Time selection options calculated successfully")

    } catch (e: Exception) {
        Timber.tag("SolarEclipsesViewModel").e(e, "Error calculating time selection options")
    }
}
