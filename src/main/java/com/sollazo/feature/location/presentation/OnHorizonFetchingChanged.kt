package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update

/**
 * Mirrors the horizon fetching flag into the UI state.
 */
internal suspend fun onHorizonFetchingChanged(viewModel: LocationViewModel, isFetching: Boolean) {
    // Only this flag changes; update applies atomically against concurrent state changes.
    viewModel.mutableState.update { it.copy(isHorizonFetching = isFetching) }
}
