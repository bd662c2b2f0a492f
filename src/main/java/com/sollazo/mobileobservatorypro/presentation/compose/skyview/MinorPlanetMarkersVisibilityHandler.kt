/*
 * Passes a toggle for minor planet markers to the view model only while its nonNaturalMode flag is
 * set, otherwise dropping the value silently; the update runs on a coroutine in viewModelScope.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class MinorPlanetMarkersVisibilityHandler(
    private val viewModel: SolarSystemSettingsViewModel
) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        onShowMinorPlanetMarkersChanged(value)
    }

    fun onShowMinorPlanetMarkersChanged(show: Boolean) {
        if (!viewModel.nonNaturalMode) return
        viewModel.viewModelScope.launch {
            viewModel.updateShowMinorPlanetMarkers(show)
        }
    }
}
