/*
 * Exposes the search view model's updateCurrentAreaPreset as a no-argument function value; the
 * caller supplies no data.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class UpdateCurrentAreaPresetFunction(
    private val viewModel: SearchViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.updateCurrentAreaPreset()
    }
}
