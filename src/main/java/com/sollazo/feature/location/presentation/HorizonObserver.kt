/*
 * Copies each horizon value from the manager's flow into horizonData of the view model's state,
 * suspending while the flow emits.
 */
package com.sollazo.feature.location.presentation

import kotlinx.coroutines.flow.update

class HorizonObserver(private val viewModel: LocationViewModel) {
    suspend fun observe() {
        viewModel.horizonManager.horizonState().collect { data ->
            viewModel.mutableState.update { it.copy(horizonData = data) }
        }
    }
}
