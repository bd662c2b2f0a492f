/*
 * Refreshes the whole Sun screen for the current date position: a missing position is reported and
 * ends the call, otherwise the basic Sun data is loaded in line before images, event
 * recalculation, the data loader and five independent loads are started.
 */
package com.sollazo.mobileobservatorypro.feature.sun.presentation

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatory.R
import com.sollazo.mobileobservatorypro.tools.SunDataLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Suppress("LongMethod", "LongParameterList")
internal suspend fun SunViewModel.refreshAll() {
    val context = appContext
    val position = jdPositionManager.currentDatePosition()

    // Without a position nothing loads; the same message goes to the screen error and the events
    // panel, and the empty-state text is cleared so only the error shows.
    if (position == null) {
        _uiState.update {
            it.copy(
                isLoading = false,
                error = context.getString(R.string.location_not_initialized),
                eventsState =
                    it.eventsState.copy(
                        isLoading = false,
                        errorMessage = context.getString(R.string.location_not_initialized),
                        emptyStateMessage = null,
                    ),
            )
        }
        return
    }

    _uiState.update { it.copy(isLoading = true, error = null) }

    // Awaited, so the basics finish before any step below starts.
    withContext(Dispatchers.Default) {
        loadSunBasics(position)
    }

    refreshJob?.cancel()
    refreshJob =
        viewModelScope.launch(Dispatchers.IO) {
            loadSunImages()
        }

    requestEventRecalculation(position)
    // Stop any running data load before starting a new one
    dataLoader?.let { loader ->
        loader.pendingFuture?.cancel(true)
        loader.loadTask?.cancel(true)
    }

    _uiState.update {
        it.copy(showTimeSelectionDialog = true)
    }

    val loader =
        SunDataLoader(
            SunDataLoader.Observer {
                this@refreshAll.onSunDataLoaded()
            },
        )
    // Stored before execute so the next refresh can cancel this loader's tasks.
    dataLoader = loader
    loader.loadTask = SunDataLoader.UpdateContentTask(loader).also { task -> task.execute() }

    // Unlike refreshJob, these jobs are not kept in a field, so a later refresh does not cancel
    // them.
    viewModelScope.launch(Dispatchers.IO) { loadSpaceWeatherAlerts() }
    viewModelScope.launch(Dispatchers.IO) { loadSunspotHistoryData() }
    viewModelScope.launch(Dispatchers.IO) { loadXrayFluxData() }
    viewModelScope.launch(Dispatchers.IO) { loadAuroraData() }
    viewModelScope.launch(Dispatchers.Default) { loadEquationOfTimeChartData() }
}
