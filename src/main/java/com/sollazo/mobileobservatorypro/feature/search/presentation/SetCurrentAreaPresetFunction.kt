/*
 * Makes the given user preset the current one in the search UI state. It clears any preset name
 * error in the same atomic update, so both fields change together and no other state field is
 * overwritten.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset
import kotlinx.coroutines.flow.update

class SetCurrentAreaPresetFunction(
    private val viewModel: SearchViewModelImpl
) : (UserSkyAreaSearchPreset) -> Unit {

    override fun invoke(preset: UserSkyAreaSearchPreset) {
        viewModel.mutableUiState.update { it.copy(currentAreaPreset = preset, presetNameError = null) }
    }
}
