/*
 * A callback that launches setTrackingMode in the view model's scope, so non-suspending UI code
 * can pass in a tracking mode.
 */
package com.sollazo.feature.telescope.presentation.control

import androidx.lifecycle.viewModelScope
import com.sollazo.core.telescope.model.TrackingMode
import kotlinx.coroutines.launch

private class TrackingModeSetter(
    private val viewModel: TelescopeControlViewModel,
) : (TrackingMode) -> Unit {
    override fun invoke(mode: TrackingMode) {
        viewModel.viewModelScope.launch {
            viewModel.setTrackingMode(mode)
        }
    }
}
