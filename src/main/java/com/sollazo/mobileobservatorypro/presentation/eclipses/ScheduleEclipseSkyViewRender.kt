/*
 * Renders the sky view for an eclipse event only while that event stays selected, checking the
 * selection before coordinate setup and again before rendering.
 */
package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun scheduleEclipseSkyViewRender(viewModel: SolarEclipsesViewModel, event: EventUiModel) {
    // Check if this is still the selected eclipse before proceeding
    if (viewModel._uiState.value.selectedEvent?.eventId == event.eventId) {
        // Coordinates are initialized for whatever JD position the manager currently holds.
        val dateTime = viewModel.jdPositionManager.getJdPosition()
        ObjectCoordinatesManager.getInstance(viewModel.context).startInitializationAsync(viewModel.context, dateTime)

        // Check again right before starting the render
        if (viewModel._uiState.value.selectedEvent?.eventId == event.eventId) {
            // Rendering is moved to the Default dispatcher, and this function suspends until it
            // finishes.
            withContext(Dispatchers.Default) {
                viewModel.renderEclipseSkyView(event)
            }
        }
    }
}
