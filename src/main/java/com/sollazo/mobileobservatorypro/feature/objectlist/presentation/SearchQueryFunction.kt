/*
 * Sends each search text change, as it is, to the view model's search query update.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

private class SearchQueryFunction(
    private val viewModel: ObjectListViewModel
) : (String) -> Unit {
    override fun invoke(query: String) {
        viewModel.updateSearchQuery(query)
    }
}
