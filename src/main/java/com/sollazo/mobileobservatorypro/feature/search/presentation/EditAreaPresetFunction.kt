/*
 * Hands a chosen user sky-area preset to the search view model's editAreaPreset. This exposes that
 * method as a single-argument function value for callers.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.UserSkyAreaSearchPreset

class EditAreaPresetFunction(
    private val viewModel: SearchViewModelImpl
) : (UserSkyAreaSearchPreset) -> Unit {

    override fun invoke(preset: UserSkyAreaSearchPreset) {
        viewModel.editAreaPreset(preset)
    }
}
