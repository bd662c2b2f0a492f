/*
 * Sends a uniform comet magnitude to the view model from a new coroutine in its scope; every call
 * starts a separate launch, with no debouncing.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class CometUniformMagnitudeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onCometUniformMagnitudeChanged(value)
    }

    fun onCometUniformMagnitudeChanged(magnitude: Float) {
        viewModel.viewModelScope.launch {
            viewModel.updateCometUniformMagnitude(magnitude)
        }
    }
}
