/*
 * Flags the sunspot history state as loading, fetches the history, then replaces that state with
 * the chart data or an error message and derives the shown sunspot number from the latest point.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.feature.sun.data.SunspotHistoryUiState
import kotlinx.coroutines.flow.update
import kotlin.math.roundToInt
import timber.log.Timber

// Loads the sunspot history chart data into the UI state.
internal suspend fun SunViewModel.loadSunspotHistoryData() {
    // Mark as loading while keeping the previous chart data.
    _uiState.update {
        it.copy(
            sunspotHistoryState = it.sunspotHistoryState.copy(
                isLoading = true,
                error = null
            )
        )
    }
    try {
        // A null result is not an exception: it leads to the no-data error and a null sunspot
        // number.
        val history = sunspotHistoryService.fetchSunspotHistory()
        _uiState.update {
            // For example, a latest monthly mean of 123.6 rounds to 124 and is stored as "124".
            it.copy(
                sunspotHistoryState = SunspotHistoryUiState(
                    isLoading = false,
                    chartData = history,
                    error = if (history == null) appContext.getString(R.string.sunspot_history_no_data) else null
                ),
                // The latest monthly mean is the sunspot number the status line tells.
                sunspotNumber = history?.getLatestPoint()?.monthlyMean?.roundToInt()?.toString()
            )
        }
        // Logs -1.0 when there is no latest point.
        Timber.tag("SunViewModel").d("Sunspot history loaded: latest %.1f", history?.getLatestPoint()?.monthlyMean ?: -1.0)
    } catch (e: Exception) {
        Timber.tag("SunViewModel").e(e, "Failed to load sunspot history")
        // Only the history state is replaced here, so the sunspot number keeps its previous value.
        _uiState.update {
            it.copy(
                sunspotHistoryState = SunspotHistoryUiState(
                    isLoading = false,
                    error = e.message ?: appContext.getString(R.string.sunspot_history_no_data)
                )
            )
        }
    }
}
