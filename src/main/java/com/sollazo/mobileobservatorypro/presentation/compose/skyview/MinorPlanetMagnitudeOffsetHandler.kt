/*
 * Routes a minor planet magnitude offset to the view model, running the update in a coroutine
 * launched in viewModelScope, which is cancelled when the view model is cleared.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MinorPlanetMagnitudeOffsetHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (Float) -> Unit {

    override fun invoke(value: Float) {
        onMinorPlanetMagnitudeOffsetChanged(value)
    }

    fun onMinorPlanetMagnitudeOffsetChanged(offset: Float) {
        viewModel.viewModelScope.launch {
            viewModel.updateMinorPlanetMagnitudeOffset(offset)
        }
    }
}
