/*
 * Loads every saved equipment category from the repository and publishes all of them into the view
 * model's UI state, logging the count per category. All six fetches finish before the single state
 * update, so a failure in any fetch leaves every previous list in place and only logs the error.
 */
package com.sollazo.mobileobservatorypro.feature.observationlogs.presentation

import kotlinx.coroutines.flow.update
import timber.log.Timber

private const val LOG_TAG = "CreateObservationLogVM"

internal suspend fun CreateObservationLogViewModel.loadSavedEquipment() {
    try {
        val telescopes = equipmentRepository.getAllTelescopes()
        val eyepieces = equipmentRepository.getAllEyepieces()
        val binoculars = equipmentRepository.getAllBinoculars()
        val cameras = equipmentRepository.getAllCameras()
        val filters = equipmentRepository.getAllFilters()
        val mounts = equipmentRepository.getAllMounts()
        // The update function applies the copy against the latest state value, so fields other
        // than the six equipment lists are preserved.
        _uiState.update {
            it.copy(
                savedTelescopes = telescopes,
                savedEyepieces = eyepieces,
                savedBinoculars = binoculars,
                savedCameras = cameras,
                savedFilters = filters,
                savedMounts = mounts
            )
        }
        Timber.tag(LOG_TAG)
            .d(
                "Loaded saved equipment: %s telescopes, %s eyepieces, %s binoculars, %s cameras, %s filters, %s mounts",
                telescopes.size,
                eyepieces.size,
                binoculars.size,
                cameras.size,
                filters.size,
                mounts.size
            )
    } catch (e: Exception) {
        Timber.tag(LOG_TAG).e(e, "Failed to load saved equipment")
    }
}
