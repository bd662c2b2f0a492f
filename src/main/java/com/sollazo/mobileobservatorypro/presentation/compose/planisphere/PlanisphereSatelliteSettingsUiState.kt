/*
 * Satellite-settings screen state; by default satellites are shown and
 * SatelliteDisplayGroup.defaultEnabledGroups are enabled.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

data class PlanisphereSatelliteSettingsUiState(
    val showSatellites: Boolean = true,
    val enabledSatelliteGroups: Set<SatelliteDisplayGroup> = SatelliteDisplayGroup.defaultEnabledGroups,
)
