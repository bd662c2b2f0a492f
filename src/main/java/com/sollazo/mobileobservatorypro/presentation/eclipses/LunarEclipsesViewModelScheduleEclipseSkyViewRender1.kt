package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.events.presentation.EventUiModel
import com.sollazo.mobileobservatorypro.ObjectCoordinatesManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Renders the SkyView for an eclipse while it is still the selected one,
 * after preparing object coordinates for the current time.
 */
internal class LunarEclipsesViewModelScheduleEclipseSkyViewRender1(
    private val viewModel: LunarEclipsesViewModel,
    private val eventModel: EventUiModel
) {
    suspend fun invoke() {
        val context = viewModel.appContext
        val uiState = viewModel.mutableUiState
        // Nothing happens if a different eclipse, or none, is selected by now.
        if (uiState.value.selectedEvent?.eventId == eventModel.eventId) {
            val currentJD = viewModel.jdPositionManager.currentJdPosition()
            ObjectCoordinatesManager.getInstance(context)
                .startInitializationAsync(context, currentJD)

            // The selection is rechecked after coordinate preparation starts, so an eclipse
            // deselected meanwhile is not rendered.
            if (uiState.value.selectedEvent?.eventId == eventModel.eventId) {
                withContext(Dispatchers.Default) {
                    // yield gives other coroutines a turn and throws if this job was cancelled
                    // before the render.
                    kotlinx.coroutines.yield()
                    viewModel.renderEclipseSkyView(eventModel)
                }
            }
        }
    }
}
