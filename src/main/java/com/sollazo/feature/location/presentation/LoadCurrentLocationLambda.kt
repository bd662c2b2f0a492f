/*
 * Fetches the current location once, stores it in the view model's state and, in automatic
 * sky-quality mode, either computes a missing estimate or makes sure the surroundings analysis
 * runs for a valid existing one. Any exception is caught and logged, so state stays as it was
 * whenever the fetch throws.
 */
package com.sollazo.feature.location.presentation

import com.sollazo.core.domain.model.SkyQualityMode
import com.sollazo.core.domain.model.SkyQualitySelection
import com.sollazo.feature.location.domain.model.UserLocation
import kotlinx.coroutines.flow.update
import timber.log.Timber

private class LoadCurrentLocationLambda(private val viewModel: LocationViewModel) {
    suspend fun run(): Unit {
        try {
            // A null location skips all updates, including the log line.
            val location: UserLocation? = viewModel.locationRepository.fetchCurrentLocation()
            if (location != null) {
                viewModel._state.update { value ->
                    value.copy(currentLocation = location)
                }
                val selection: SkyQualitySelection = location.skyQualitySelection
                // Other modes stop here; only AUTOMATIC_LOCATION leads to estimate work.
                if (selection.mode === SkyQualityMode.AUTOMATIC_LOCATION) {
                    if (selection.automaticEstimate == null) {
                        viewModel.applySkyQualityForCurrentLocation(location, selection)
                    } else {
                        // An existing estimate that fails this check gets neither a recompute nor
                        // an analysis here.
                        if (LocationViewModel.isAutomaticSkyQualityValid(selection)) {
                            viewModel.ensureSkyQualitySurroundingsAnalysis(location)
                        }
                    }
                }
                Timber.tag("LocationViewModel").d("Loaded current location: ${location.name}")
            }
        } catch (e: Exception) {
            Timber.tag("LocationViewModel").e(e, "Failed to load current location")
        }
        return
    }
}
