/*
 * Forwards a comet population mode choice to updateCometPopulationMode; because the class is a
 * function type, an instance can be passed directly as a callback, and each call launches its own
 * coroutine.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.CometPopulationMode
import kotlinx.coroutines.launch

internal class CometPopulationModeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (CometPopulationMode) -> Unit {

    override fun invoke(value: CometPopulationMode) {
        onCometPopulationModeChanged(value)
    }

    fun onCometPopulationModeChanged(mode: CometPopulationMode) {
        viewModel.viewModelScope.launch {
            viewModel.updateCometPopulationMode(mode)
        }
    }
}
