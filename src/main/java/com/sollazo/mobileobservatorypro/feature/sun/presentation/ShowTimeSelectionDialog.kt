package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Show time selection dialog for an event
 */
internal suspend fun SunViewModel.showTimeSelectionDialog(eventId: String) {
    // Any exception is only logged, so on failure the dialog stays closed and the state is
    // unchanged.
    try {
        // Find event by ID
        val allEvents = _uiState.value.eventsState.days.flatMap { it.events }
        // Searches every loaded day in order, so if an ID repeats, the first match wins.
        val event = allEvents.find { it.eventId == eventId }

        if (event == null) {
            Timber.tag("SunViewModel").w("Event not found: $eventId")
            return
        }

        // Special case for satellites: skip dialog, navigate to SkyView
        if (event.isArtificialSatellite()) {
            Timber.tag("SunViewModel").d("Satellite event detected, skipping time selection dialog")
            // Navigation runs in a separate coroutine, so this function returns without waiting
            // for it.
            viewModelScope.launch {
                navigateToSkyViewForEvent(event)
            }
            return
        }

        // Without a current date position no options can be computed, so the dialog is not shown.
        val datePosition = jdPositionManager.getCurrentDatePosition()
        if (datePosition == null) {
            Timber.tag("SunViewModel").w("DatePosition is null, cannot calculate time options")
            return
        }

        // Check preference for using horizon (a flat horizon is ignored)
        val useLocalHorizon = preferences.useLocalHorizonRiseSet.first()
        val horizon = if (useLocalHorizon) {
            horizonCoordinator.horizonFlow.value?.takeIf { !it.isFlat }
        } else {
            null
        }

        // Calculate time point options with or without horizon
        val options = calculateEventTimeOptionsUseCase.calculate(event, datePosition, horizon)

        // Update state with time options and show dialog flag
        _uiState.update { state ->
            state.copy(
                timeSelectionOptions = options,
                showTimeSelectionDialog = true
            )
        }

        Timber.tag("SunViewModel").d("Time selection options set")
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e(e, "Error showing time selection dialog")
    }
}
