/*
 * Loads telescopes and binoculars from the equipment repository into UI state and clears the
 * loading flag. Each selection defaults to the first item in its list when nothing is selected
 * yet. A failure is logged and shown as a localized error message.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatory.R
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.update
import timber.log.Timber

internal suspend fun ObservingPlanGeneratorViewModel.loadEquipment() {
    // Both lists are fetched before one update. If either call fails, neither list changes and
    // only errorMessage and the loading flag are set.
    try {
        val telescopes = equipmentRepository.getAllTelescopes()
        val lenses = equipmentRepository.getAllBinoculars()
        _uiState.update { state ->
            state.copy(
                availableTelescopes = telescopes,
                availableBinoculars = lenses,
                isLoadingEquipment = false,
                selectedTelescopeId = state.selectedTelescopeId ?: telescopes.firstOrNull()?.id,
                selectedBinocularsId = state.selectedBinocularsId ?: lenses.firstOrNull()?.id
            )
        }
    } catch (e: CancellationException) {
        // Cancellation is rethrown so that it is not logged or shown as a load failure.
        throw e
    } catch (e: Throwable) {
        Timber.tag("ObservingPlanGeneratorVM").e(e, "Failed to load equipment for generator")
        // The loading flag is cleared on failure too, so the UI does not stay in a loading state.
        _uiState.update {
            it.copy(
                isLoadingEquipment = false,
                errorMessage = context.getString(R.string.observing_plan_generator_equipment_load_failed)
            )
        }
    }
}
