/*
 * Prepares the time selection dialog for one event. It finds the event by id across all day
 * groups. For artificial satellites it goes straight to the sky view. Otherwise it computes time
 * options from the current date position and an optional local horizon. Options are stored in
 * _timeSelectionOptions before onTimeOptionsReady runs, so the callback can read them. Any
 * exception is logged and swallowed.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

import timber.log.Timber

internal fun ObjectDetailViewModel.showTimeSelectionDialogForEvent(eventId: String) {
    viewModelScope.launch {
        try {
            // Flattens every day group into one list; if ids repeat, find returns the first match.
            val allEvents = _objectEventsState.value.dayGroups.flatMap { it.events }
            val event = allEvents.find { it.eventId == eventId }
            val body = event
            if (body == null) {
                Timber.tag("ObjectDetailViewModel").w("Event not found: $eventId")
                return@launch
            }
            if (body.isArtificialSatellite()) {
                Timber.tag("ObjectDetailViewModel")
                    .d("Satellite event detected, skipping time selection dialog")
                // Navigation runs in its own coroutine, so this one returns at once.
                viewModelScope.launch {
                    navigateToSkyViewForEvent(body)
                }
                return@launch
            }
            val datePosition = datePositionProvider.getCurrentDatePosition()
            if (datePosition == null) {
                Timber.tag("ObjectDetailViewModel")
                    .e("DatePosition is null, cannot calculate time options")
                return@launch
            }
            // first() reads the current preference value once instead of collecting the flow.
            val useHorizon = preferences.getUseLocalHorizonRiseSet().first()
            // A flat horizon adds nothing over the mathematical one
            val horizon = if (useHorizon) {
                localHorizonRepository.horizon.value?.takeIf { !it.flat }
            } else {
                null
            }
            val timeOptions =
                calculateEventTimeOptionsUseCase.calculate(body, datePosition, horizon)
            _timeSelectionOptions.value = timeOptions
            onTimeOptionsReady()
            Timber.tag("ObjectDetailViewModel").d("Time selection options set")
        } catch (e: Exception) {
            Timber.tag("ObjectDetailViewModel")
                .e(e, "Error showing time selection dialog for event")
        }
    }
}
