/*
 * Immutable snapshot of the satellite settings: the master visibility flag and the enabled display
 * groups.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.mobileobservatorypro.satellites.SatelliteDisplayGroup

data class ArtificialSatellitesSettingsUiState(
    val showArtificialSatellites: Boolean,
    val enabledSatelliteGroups: Set<SatelliteDisplayGroup>,
)
