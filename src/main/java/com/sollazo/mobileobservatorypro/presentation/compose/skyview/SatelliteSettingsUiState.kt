/*
 * Holds what the satellite settings screen shows. Defaults apply until SatelliteSettingsViewModel
 * loads the stored preferences, and showPremiumLockedDialog is never stored.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

data class SatelliteSettingsUiState(
    val showSatellites: Boolean = true,
    val enabledSatelliteGroups: Set<SatelliteDisplayGroup> = SatelliteDisplayGroup.defaultEnabledGroups,
    val showUniformMagnitude: Boolean = false,
    val uniformMagnitudeValue: Float = 3.0f,
    val magnitudeOffset: Float = 0.0f,
    val showSatelliteLabels: Boolean = true,
    val showPremiumLockedDialog: Boolean = false
)
