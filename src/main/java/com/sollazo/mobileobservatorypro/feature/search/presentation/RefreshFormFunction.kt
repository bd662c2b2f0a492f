/*
 * Runs updateForm with an identity block, so no field changes but the view model's form update
 * path still runs.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class RefreshFormFunction(
    private val viewModel: SearchViewModelImpl
) : () -> Unit {

    override fun invoke() {
        viewModel.updateForm { this }
    }
}
