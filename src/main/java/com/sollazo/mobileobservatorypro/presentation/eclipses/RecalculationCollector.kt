package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import com.sollazo.mobileobservatorypro.DatePosition
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

class RecalculationCollector(
    private val viewModel: SolarEclipsesViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Timber.tag("SolarEclipsesViewModel").d("Recalculation trigger received")
        // Only the most recent calculation is kept running
        viewModel.loadJob?.cancel()
        viewModel.loadJob = scope.launch {
            // The generation is read when the job starts and handed to EclipseCollector along with
            // the position used.
            val currentGen = viewModel.generation.get()
            Timber.tag("SolarEclipsesViewModel").d("Starting calculation generation $currentGen")
            viewModel.uiState.update { it.copy(isLoading = true, error = null) }
            val currentPosition: DatePosition? = viewModel.jdPositionManager.getDatePosition()
            // Without a position, loading ends with an error message and nothing is calculated.
            if (currentPosition == null) {
                Timber.tag("SolarEclipsesViewModel").w("DatePosition is null, cannot calculate eclipses")
                viewModel.uiState.update {
                    it.copy(isLoading = false, error = "Location not initialized")
                }
                return@launch
            }
            // A featured eclipse JD takes priority; picking one manually limits results to 3 and
            // turns off the visible-only filter.
            val markerJd = viewModel.featuredEclipseJd ?: currentPosition.jd
            val isManualSelection = viewModel.featuredEclipseJd != null
            val jdToUse = markerJd
            val maxEclipses = if (isManualSelection) 3 else 10
            val onlyVisibleLocally = if (isManualSelection) false else viewModel.uiState.value.showOnlyVisible
            // catch handles only failures from the use case flow, not failures thrown inside
            // EclipseCollector.
            viewModel.calculateEclipsesUseCase(EclipseCategory.SOLAR, maxEclipses, jdToUse.toDouble(), onlyVisibleLocally).catch { cause -> performCalculationErrorHandler(viewModel, cause) }.collect(EclipseCollector(viewModel, currentGen, currentPosition))
        }
    }
}
