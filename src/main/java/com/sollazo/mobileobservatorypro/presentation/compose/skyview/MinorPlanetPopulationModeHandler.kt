/*
 * Forwards a minor planet population mode choice to updateMinorPlanetPopulationMode; invoke and
 * the named method behave the same, and each call launches a separate coroutine in the view
 * model's scope.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetPopulationMode
import kotlinx.coroutines.launch

internal class MinorPlanetPopulationModeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (MinorPlanetPopulationMode) -> Unit {

    override fun invoke(value: MinorPlanetPopulationMode) {
        onMinorPlanetPopulationModeChanged(value)
    }

    fun onMinorPlanetPopulationModeChanged(mode: MinorPlanetPopulationMode) {
        viewModel.viewModelScope.launch {
            viewModel.updateMinorPlanetPopulationMode(mode)
        }
    }
}
