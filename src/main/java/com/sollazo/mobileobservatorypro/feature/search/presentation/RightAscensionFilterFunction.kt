/*
 * Routes right ascension text into the search form; the copy replaces only rightAscension and
 * keeps every other field.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class RightAscensionFilterFunction(
    private val viewModel: SearchViewModelImpl
) : (String) -> Unit {

    override fun invoke(value: String) {
        viewModel.updateForm { copy(rightAscension = value) }
    }
}
