/*
 * Fetches X-ray flux data and publishes it to _uiState in two updates: first a loading state, then
 * either the data or an error message.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.XrayFluxUiState
import kotlinx.coroutines.flow.update
import timber.log.Timber

/**
 * Loads the X-ray flux data and publishes it, or an error message, to the UI state.
 */
internal suspend fun SunViewModel.loadXrayFluxData() {
    // Earlier chartData is kept while loading, so the chart isn't emptied in the meantime.
    _uiState.update {
        it.copy(
            xrayFluxState = XrayFluxUiState(
                isLoading = true,
                chartData = it.xrayFluxState.chartData,
                error = null,
            ),
        )
    }
    try {
        val data = xrayFluxService.fetchXrayFluxData()
        // A null result ends loading with the no-data message set as its error.
        _uiState.update { state ->
            state.copy(
                xrayFluxState = state.xrayFluxState.copy(
                    isLoading = false,
                    chartData = data,
                    error = if (data == null) appContext.getString(R.string.xray_flux_no_data) else null,
                ),
            )
        }
        Timber.tag("SunViewModel").d("X-ray flux data loaded: %s", data?.latestFlareClass ?: "N/A")
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e(e, "Failed to load X-ray flux data")
        // A fresh XrayFluxUiState is built without chartData, so it takes the constructor default
        // instead of the earlier data.
        _uiState.update { state ->
            state.copy(
                xrayFluxState = XrayFluxUiState(
                    isLoading = false,
                    error = e.message ?: appContext.getString(R.string.xray_flux_no_data),
                ),
            )
        }
    }
}
