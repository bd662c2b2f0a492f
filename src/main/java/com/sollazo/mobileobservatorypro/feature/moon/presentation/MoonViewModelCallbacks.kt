/*
 * A single callback object whose behavior depends on the integer kind it was built with, and each
 * branch casts its one argument to the type that branch expects. Kinds 0, 1, 2 and the default
 * branch take an event id string, kind 3 takes a DisposableEffectScope and kind 4 takes a JD as a
 * Double. Most branches hand their work to a coroutine on the view model's scope, so invoke
 * returns before that work finishes. The branches read and change state held by the view model:
 * the UI state flow, the JD position manager, lastAltitude, overlaysLoaded and the event channel.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.runtime.DisposableEffectScope
import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.presentation.events.NavigationEvent
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class MoonViewModelCallbacks(
    private val viewModel: MoonViewModel,
    private val kind: Int,
) : (Any?) -> Any {
    /**
     * The casts use plain as, so an argument of the wrong type for the kind throws
     * ClassCastException. Every branch returns Unit except kind 3, which returns the result of
     * onDispose.
     */
    override fun invoke(p: Any?): Any =
        when (kind) {
            0 -> {
                val eventId = p as String
                Timber.tag("MoonViewModel").d("View in Solar System 3D: $eventId")

                // Find event in current UI state
                val event = viewModel.mutableUiState.value.eventsState.events.find { it.eventId == eventId }
                // If no event in the current UI state has this id, nothing is launched and only a
                // warning is logged.
                if (event != null) {
                    // All three steps run in order inside one coroutine, so the JD is always set
                    // before the navigation event is sent.
                    viewModel.viewModelScope.launch {
                        // Set JD to event time
                        viewModel.jdPositionManager.setJd(event.jd)

                        // Reset error flags
                        viewModel.resetErrorFlags()

                        // Navigate directly to Solar System 3D
                        viewModel.eventChannel.send(NavigationEvent.NavigateToSolarSystem3D)
                    }
                } else {
                    Timber.tag("MoonViewModel").w("Event not found for id=$eventId")
                }
                Unit
            }
            1 -> {
                val eventId = p as String
                Timber.tag("MoonViewModel").d("Showing time selection dialog for event: $eventId")
                viewModel.viewModelScope.launch {
                    showTimeSelectionDialog(viewModel, eventId)
                }
                Unit
            }
            2 -> {
                val eventId = p as String
                Timber.tag("MoonViewModel").d("Add to calendar requested for event: $eventId")
                viewModel.viewModelScope.launch {
                    addEventToCalendar(viewModel, eventId)
                }
                Unit
            }
            3 -> {
                val scope = p as DisposableEffectScope
                // lastAltitude is read here as a saved JD. A null value means there is nothing to
                // restore.
                val savedJd = viewModel.lastAltitude
                if (savedJd != null) {
                    Timber.tag("MoonViewModel").d("Restoring JD after returning from SkyView: $savedJd")
                    viewModel.overlaysLoaded = true

                    // Restore state synchronously
                    try {
                        viewModel.jdPositionManager.setJd(savedJd)
                    } finally {
                        viewModel.viewModelScope.launch {
                            restoreTimeAfterSkyView(viewModel)
                        }
                    }
                    // Clearing the saved value means that a later run of this effect finds null
                    // and restores nothing.
                    viewModel.lastAltitude = null
                } else {
                    Timber.tag("MoonViewModel").d("No saved JD to restore")
                }
                // The dispose action is empty, so leaving the composition undoes nothing set
                // above.
                scope.onDispose { }
            }
            4 -> {
                val jd = p as Double
                Timber.tag("MoonViewModel").d("Navigating to SkyView with JD: $jd")
                viewModel.viewModelScope.launch {
                    navigateToSkyView(viewModel, jd)
                }
                Unit
            }
            else -> {
                // This branch handles any kind other than 0 to 4.
                val eventId = p as String
                val event =
                    viewModel.mutableUiState.value.eventsState.events
                        .find { it.eventId == eventId }
                // eventToDisplay is set even when no event matches, so an unknown id clears the
                // previous value to null. Only a found event is rendered.
                viewModel.mutableUiState.update {
                    it.copy(eventToDisplay = event)
                }
                if (event != null) {
                    viewModel.viewModelScope.launch {
                        renderEventSkyView(event, viewModel)
                    }
                }
                Unit
            }
        }
}
