/*
 * Routes maximum field-of-view text into the search form; the copy replaces only fovMax and keeps
 * other fields.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class FovMaxFilterFunction(
    private val viewModel: SearchViewModelImpl
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateForm { copy(fovMax = value) }
    }
}
