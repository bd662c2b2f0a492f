/*
 * Feeds the horizon manager's fetching-state flow into a FetchingCollector for the view model.
 */
package com.sollazo.feature.location.presentation

class HorizonFetchingObserver(private val viewModel: LocationViewModel) {
    suspend fun observe() {
        viewModel.horizonManager.fetchingState()
            .collect(FetchingCollector(viewModel))
    }
}
