/*
 * Runs one screen action on a SunViewModel, chosen by the integer kind and applied to a single
 * untyped argument. Kinds 0 to 3 take an event id string and kind 4 takes a JD Double. Each of
 * these logs, reads or updates uiState, and launches suspend work in viewModelScope. Any other
 * kind takes a DisposableEffectScope and restores a saved JD. Arguments are cast without a check,
 * so a wrong type throws ClassCastException.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class SunViewModelAction(
    private val viewModel: SunViewModel,
    private val kind: Int
) : (Any) -> Any {
    /**
     * Returns Unit for kinds 0 to 4 and the onDispose result for any other kind, so the caller
     * must expect the return type that matches the kind.
     */
    override fun invoke(arg: Any): Any {
        when (kind) {
            0 -> {
                val eventId = arg as String
                Timber.tag("SunViewModel").d("View in Solar System 3D: $eventId")
                // The lookup reads the current state snapshot; when no event matches, nothing is
                // launched and only a warning is logged.
                val event = viewModel.uiState.value.eventsState.events.find { it.eventId == eventId }
                if (event != null) {
                    viewModel.viewModelScope.launch { viewModel.viewInSolarSystem3D(event) }
                } else {
                    Timber.tag("SunViewModel").w("Event not found for id=$eventId")
                }
            }

            1 -> {
                val eventId = arg as String
                Timber.tag("SunViewModel").d("Showing time selection dialog for event: $eventId")
                viewModel.viewModelScope.launch { viewModel.showTimeSelectionDialog(eventId = eventId) }
            }

            2 -> {
                val eventId = arg as String
                Timber.tag("SunViewModel").d("Add to calendar requested for event: $eventId")
                viewModel.viewModelScope.launch { viewModel.addEventToCalendar(eventId = eventId) }
            }

            3 -> {
                val eventId = arg as String
                val event = viewModel.uiState.value.eventsState.events.find { it.eventId == eventId }
                // update may rerun its lambda until its compare-and-set succeeds. An unknown id
                // still sets selectedEvent to null and clears any earlier sky view image, error
                // and loading flag.
                viewModel.uiState.update {
                    it.copy(
                        selectedEvent = event,
                        eventSkyViewImage = null,
                        eventSkyViewError = null,
                        isEventSkyViewLoading = false
                    )
                }
                if (event != null) {
                    viewModel.viewModelScope.launch { viewModel.renderEventSkyView(event) }
                }
            }

            4 -> {
                val jd = arg as Double
                Timber.tag("SunViewModel").d("Navigating to SkyView with JD: $jd")
                viewModel.viewModelScope.launch {
                    viewModel.navigateToSkyView(jd = jd)
                }
            }

            else -> {
                val scope = arg as DisposableEffectScope
                val savedJd = viewModel.jdPositionManagerSavedJd
                if (savedJd != null) {
                    Timber.tag("SunViewModel").d("Restoring JD after returning from SkyView: $savedJd")
                    // Set before setJd, so the flag is already true when the JD changes.
                    viewModel.sunspotRestoring = true
                    try {
                        viewModel.jdPositionManager.setJd(savedJd)
                    } finally {
                        viewModel.viewModelScope.launch {
                            viewModel.restoreTimeAfterSkyView()
                        }
                    }
                    viewModel.jdPositionManagerSavedJd = null
                } else {
                    Timber.tag("SunViewModel").d("No saved JD to restore (did not navigate to SkyView)")
                }
                // The dispose block is empty, so leaving the composition undoes nothing.
                return scope.onDispose { }
            }
        }
        return Unit
    }
}
