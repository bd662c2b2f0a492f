/*
 * Fetches the device's current location through the repository and writes the outcome into the UI
 * state. An available location fills the selection and sets the Bortle class only when nothing is
 * selected yet. An unavailable result only sets an error message.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.flow.update

internal suspend fun ObservingPlanGeneratorViewModel.loadInitialLocation() {
    when (val result = resolveInitialObservingPlanLocation(
        resolveLocation = locationRepository::fetchCurrentLocation,
    )) {
        is InitialObservingPlanLocation.Available -> _uiState.update { state ->
            // A location that is already selected takes precedence over the resolved one.
            if (state.selectedLocation != null) {
                return@update state
            }
            state.copy(
                selectedLocation = result.userLocation,
                bortleClass = result.userLocation?.let(::resolveBortleClass) ?: state.bortleClass,
            )
        }

        is InitialObservingPlanLocation.Unavailable -> _uiState.update {
            // Only errorMessage changes here, so any existing selection and Bortle class stay as
            // they were.
            it.copy(errorMessage = context.getString(R.string.timezone_resolution_error))
        }
    }
}
