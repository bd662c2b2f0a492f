/*
 * Snapshot of the satellite display options on the augmented settings screen, with the same
 * defaults as the preference fallbacks.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedSatelliteSettingsUiState(
    val showSatellites: Boolean = true,
    val showAsSymbols: Boolean = false,
    val showUniformMagnitude: Boolean = false,
    val uniformMagnitudeValue: Float = 3.0f,
    val showSatelliteLabels: Boolean = true
)
