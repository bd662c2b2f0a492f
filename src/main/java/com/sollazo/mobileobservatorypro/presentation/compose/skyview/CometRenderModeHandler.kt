/*
 * Applies a comet render mode choice by launching updateCometRenderMode in viewModelScope, which
 * is cancelled when the view model is cleared; invoke just delegates to the named method.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import com.sollazo.mobileobservatorypro.skyviewopengl.CometRenderMode
import kotlinx.coroutines.launch

internal class CometRenderModeHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (CometRenderMode) -> Unit {

    override fun invoke(value: CometRenderMode) {
        onCometRenderModeChanged(value)
    }

    fun onCometRenderModeChanged(mode: CometRenderMode) {
        viewModel.viewModelScope.launch {
            viewModel.updateCometRenderMode(mode)
        }
    }
}
