/*
 * Stores the chosen search preset in the search form through updateForm. The data-class copy
 * replaces only selectedPreset, so the filter texts and other selections stay as they were.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl
import com.sollazo.mobileobservatorypro.feature.search.domain.model.SkyAreaSearchPreset

class SelectSearchPresetFunction(
    private val viewModel: SearchViewModelImpl
) : (SkyAreaSearchPreset) -> Unit {

    override fun invoke(preset: SkyAreaSearchPreset) {
        viewModel.updateForm { copy(selectedPreset = preset) }
    }
}
