/*
 * Turns a chosen comet brightness mode into a view model update: invoke forwards to the named
 * method, which runs updateCometBrightnessMode inside a coroutine launched in the view model's
 * scope.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.CometBrightnessMode
import kotlinx.coroutines.launch

internal class CometBrightnessModeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (CometBrightnessMode) -> Unit {

    override fun invoke(value: CometBrightnessMode) {
        onCometBrightnessModeChanged(value)
    }

    fun onCometBrightnessModeChanged(mode: CometBrightnessMode) {
        viewModel.viewModelScope.launch {
            viewModel.updateCometBrightnessMode(mode)
        }
    }
}
