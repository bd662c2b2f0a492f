/*
 * Adapts the settings view model's show-artificial-satellites update into a one-argument Boolean
 * function that passes the value straight through.
 */
package com.sollazo.mobileobservatorypro.navigation

import com.sollazo.mobileobservatorypro.presentation.compose.skyview.ArtificialSatellitesSettingsViewModel

class UpdateShowArtificialSatellitesAction(
    private val receiver: ArtificialSatellitesSettingsViewModel
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) {
        receiver.updateShowArtificialSatellites(value)
    }
}
