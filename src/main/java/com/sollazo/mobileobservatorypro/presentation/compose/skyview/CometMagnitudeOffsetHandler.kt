/*
 * Passes a comet magnitude offset Float to the view model's update method inside a coroutine
 * launched in viewModelScope, so that work is tied to the view model's lifetime.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CometMagnitudeOffsetHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onCometMagnitudeOffsetChanged(value)
    }

    fun onCometMagnitudeOffsetChanged(offset: Float) {
        viewModel.viewModelScope.launch {
            viewModel.updateCometMagnitudeOffset(offset)
        }
    }
}
