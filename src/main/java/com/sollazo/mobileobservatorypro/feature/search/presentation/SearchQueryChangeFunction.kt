/*
 * Passes each query string unchanged to the search view model's onSearchQueryChange handler,
 * exposed as a single-argument function value.
 */
package com.sollazo.mobileobservatorypro.feature.search.presentation

import com.sollazo.mobileobservatorypro.feature.search.SearchViewModelImpl

class SearchQueryChangeFunction(
    private val viewModel: SearchViewModelImpl
) : (String) -> Unit {

    override fun invoke(query: String) {
        viewModel.onSearchQueryChange(query)
    }
}
