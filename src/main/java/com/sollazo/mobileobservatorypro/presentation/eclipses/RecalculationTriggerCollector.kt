package com.sollazo.mobileobservatorypro.presentation.eclipses

import com.sollazo.feature.eclipses.domain.model.EclipseCategory
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Runs one eclipse calculation per trigger. A new trigger cancels the previous job, so only the
 * latest request keeps running.
 */
internal class RecalculationTriggerCollector(
    private val viewModel: LunarEclipsesViewModel,
    private val scope: CoroutineScope
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        Timber.tag("LunarEclipsesViewModel").d("Recalculation trigger received")
        viewModel.calculationJob?.cancel()
        viewModel.calculationJob = scope.launch {
            // This is read inside the job, so it captures the generation at start. A later JD
            // change makes these results outdated.
            val myGen = viewModel.generation.get()
            Timber.tag("LunarEclipsesViewModel").d("Starting calculation generation $myGen")
            viewModel.mutableUiState.update { it.copy(isLoading = true, error = null) }
            val pos = viewModel.jdPositionManager.getDatePosition()
            // Without a date position there is no start JD, so loading ends with an error instead
            // of spinning forever.
            if (pos == null) {
                Timber.tag("LunarEclipsesViewModel").w("DatePosition is null, cannot calculate eclipses")
                viewModel.mutableUiState.update { it.copy(isLoading = false, error = "Location not initialized") }
                return@launch
            }
            viewModel.calculateEclipsesUseCase.calculateEclipses(
                category = EclipseCategory.LUNAR,
                maxEclipses = 10,
                startJd = pos.jd,
                onlyVisible = viewModel.mutableUiState.value.showOnlyVisible
            )
                .catch { e ->
                    Timber.e(e, "Error calculating eclipses: ${e.message}")
                    // A failure ends loading and shows the exception message.
                    viewModel.mutableUiState.update { it.copy(isLoading = false, error = e.message) }
                }
                .collect { results ->
                    // Results of an outdated generation are dropped
                    if (myGen != viewModel.generation.get()) {
                        Timber.d("Stale result discarded for generation $myGen")
                        return@collect
                    }
                    Timber.d("Collected ${results.size} items for generation $myGen")
                    // Loading ends and the old events are cleared before the new list is built.
                    // The raw results are also kept in allEvents.
                    viewModel.mutableUiState.update { it.copy(isLoading = false, error = null, events = emptyList()) }
                    viewModel.allEvents = results
                    val resultEntries = results.map { LunarEclipseAdapter(it, pos.jd, viewModel.mutableUiState.value.showOnlyVisible, pos.zoneId.id).asEventEntry() }
                    viewModel.mutableUiState.update { it.copy(events = resultEntries, error = null) }
                    if (results.isEmpty()) {
                        Timber.d("Empty result for generation $myGen")
                        // An empty result shows this error while the event list stays empty.
                        viewModel.mutableUiState.update { it.copy(isLoading = false, error = "No lunar eclipses found in the next 200 years") }
                    }
                }
        }
    }
}
