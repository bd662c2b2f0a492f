/*
 * Hands a minor planet brightness mode to updateMinorPlanetBrightnessMode on a coroutine in the
 * view model's scope; because it implements (MinorPlanetBrightnessMode) -> Unit, it can stand in
 * for a lambda callback.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.MinorPlanetBrightnessMode
import kotlinx.coroutines.launch

internal class MinorPlanetBrightnessModeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (MinorPlanetBrightnessMode) -> Unit {

    override fun invoke(value: MinorPlanetBrightnessMode) {
        onMinorPlanetBrightnessModeChanged(value)
    }

    fun onMinorPlanetBrightnessModeChanged(mode: MinorPlanetBrightnessMode) {
        viewModel.viewModelScope.launch {
            viewModel.updateMinorPlanetBrightnessMode(mode)
        }
    }
}
