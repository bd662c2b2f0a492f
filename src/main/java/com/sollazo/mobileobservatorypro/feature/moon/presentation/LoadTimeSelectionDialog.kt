/*
 * Opens the time-selection dialog for an event found by id among the events of the current UI
 * state's day groups. A satellite event skips the dialog and goes straight to the sky view. Any
 * other event gets time options computed from the current date position and the active local
 * horizon. Every failure path only logs and leaves the state unchanged.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

internal suspend fun MoonViewModel.loadTimeSelectionDialog(eventId: String) {
    try {
        val currentState = _uiState.value
        val eventsState = currentState.eventsState
        
        // Find the event in current UI state
        val event = eventsState.dayGroups
            .flatMap { it.events }
            .firstOrNull { it.id == eventId }
        
        // An unknown id shows no dialog and changes no state.
        if (event == null) {
            Timber.tag("MoonViewModel").w("Event not found: $eventId")
            return
        }
        
        // Check if satellite event - skip dialog if so
        if (event.isArtificialSatellite) {
            Timber.tag("MoonViewModel").d("Satellite event detected, skipping time selection dialog")
            // Navigate directly to SkyView
            viewModelScope.launch {
                navigateToSkyViewForEvent(event)
            }
            return
        }
        
        // Calculate time options
        val currentPosition = jdPositionManager.getCurrentDatePosition()
        // Without a date position, no options can be computed, so the dialog stays closed.
        if (currentPosition == null) {
            Timber.tag("MoonViewModel").e("DatePosition is null, cannot calculate time options")
            return
        }
        
        val localHorizon = getActiveLocalHorizon()
        val options = calculateEventTimeOptionsUseCase(event, currentPosition, localHorizon)
        
        // Update UI state with options
        _uiState.update {
            it.copy(
                showTimeSelectionDialog = true,
                timeSelectionOptions = options
            )
        }
        
        Timber.tag("MoonViewModel").d("Time selection options set")
    } catch (e: Exception) {
        Timber.tag("MoonViewModel").e(e, "Error showing time selection dialog")
    }
}
