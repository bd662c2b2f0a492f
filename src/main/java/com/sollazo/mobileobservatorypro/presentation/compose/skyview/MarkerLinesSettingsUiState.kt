/*
 * Immutable holder for the on/off flags of the marker lines and grids, plus one grid transparency
 * value for a settings screen.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class MarkerLinesSettingsUiState(
    val showEcliptic: Boolean,
    val showHorizon: Boolean,
    val showLocalMeridian: Boolean,
    val showCelestialEquator: Boolean,
    val showGalacticPlane: Boolean,
    val showEquatorialGrid: Boolean,
    val showHorizontalGrid: Boolean,
    val gridTransparency: Float
)
