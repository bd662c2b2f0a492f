/*
 * Launches syncToCoordinates with the given ra and dec in the view model's scope, so
 * non-suspending code can trigger a sync.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

private class SyncToCoordinatesAction(
    private val viewModel: TelescopeControlViewModel,
) : (Double, Double) -> Unit {
    override fun invoke(ra: Double, dec: Double) {
        viewModel.viewModelScope.launch {
            viewModel.syncToCoordinates(ra, dec)
        }
    }
}
