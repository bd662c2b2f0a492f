/*
 * Immutable state for the planisphere's reference lines and grids, one Boolean per option, none
 * with a default.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class MarkerLinesSettingsUiState(
    val showEcliptic: Boolean,
    val showHorizon: Boolean,
    val showLocalMeridian: Boolean,
    val showCelestialEquator: Boolean,
    val showGalacticPlane: Boolean,
    val showTopographicHorizon: Boolean,
    val fillTopographicHorizon: Boolean,
    val showEquatorialGrid: Boolean,
    val showHorizontalGrid: Boolean
)
