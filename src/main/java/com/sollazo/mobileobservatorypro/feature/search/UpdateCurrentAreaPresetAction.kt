/*
 * Saves the current area search form into an existing user preset, then switches the form to the
 * custom preset and marks that user preset active.
 */
package com.sollazo.mobileobservatorypro.feature.search

import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.toSnapshot

internal class UpdateCurrentAreaPresetAction(
    private val preset: UserSkyAreaSearchPreset,
    private val viewModel: SearchViewModelImpl
) {
    suspend fun run() {
        val form = viewModel.mutableUiState.value.areaSearchForm
        viewModel.userPresetRepository.savePreset(
            preset.copy(formSnapshot = form.toSnapshot())
        )
        // The edit backup is cleared once the preset has been saved.
        viewModel.editBackup = null
        // The form is read from state again after saving, and only the preset choice and both
        // messages change.
        val nextForm = viewModel.mutableUiState.value.areaSearchForm.copy(
            selectedPreset = SkyAreaSearchPreset.Custom,
            validationMessage = null,
            warningMessage = null
        )
        viewModel.applyFormAndPreset(
            form = nextForm,
            activeUserPresetId = preset.id
        )
    }
}
