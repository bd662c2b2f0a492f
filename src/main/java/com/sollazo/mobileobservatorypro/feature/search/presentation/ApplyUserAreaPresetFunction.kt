/*
 * Applies a saved user sky-area preset by rebuilding its form snapshot into a search form and
 * marking it as a custom preset. The result goes to applyFormAndPreset together with the preset
 * id.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset

class ApplyUserAreaPresetFunction(
    private val viewModel: SearchViewModelImpl
) : (UserSkyAreaSearchPreset) -> Unit {

    override fun invoke(preset: UserSkyAreaSearchPreset) {
        // The minor-body availability flag is read from the current UI state at call time and
        // passed to the snapshot conversion.
        viewModel.applyFormAndPreset(searchForm = preset.formSnapshot.toSearchForm(viewModel.mutableUiState.value.areMinorBodiesAvailable).copy(selectedPreset = SkyAreaSearchPreset.Custom), selectedAreaPresetId = preset.id)
    }
}
