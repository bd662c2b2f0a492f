/*
 * Feeds each home-location emission, which may be null, from the repository into
 * onHomeLocationEmitted.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.collectLatest

internal suspend fun observeHome(viewModel: LocationViewModel) {
    // A newer emission cancels any unfinished handler for the previous one.
    viewModel.locationRepository.observeHomeLocation().collectLatest { location ->
        onHomeLocationEmitted(viewModel, location)
    }
}
