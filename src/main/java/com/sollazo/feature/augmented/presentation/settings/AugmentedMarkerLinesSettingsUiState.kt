/*
 * Holds the on/off state of each reference line drawn in the augmented view, with defaults equal
 * to the view model's stored-value fallbacks.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedMarkerLinesSettingsUiState(
    val showEcliptic: Boolean = true,
    val showHorizon: Boolean = true,
    val showTopographicHorizon: Boolean = true,
    val fillTopographicHorizon: Boolean = true,
    val showLocalMeridian: Boolean = false,
    val showCelestialEquator: Boolean = true,
    val showGalacticPlane: Boolean = false,
)
