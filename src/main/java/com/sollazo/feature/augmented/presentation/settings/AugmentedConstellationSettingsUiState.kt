/*
 * Holds the constellation toggles and their levels as Ints on the 0..255 scale that the view model
 * stores.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedConstellationSettingsUiState(
    val showLines: Boolean = true,
    val linesAlpha: Int = 180,
    val showBoundaries: Boolean = true,
    val boundariesAlpha: Int = 100,
    val showArt: Boolean = true,
    val artBrightness: Int = 50
)
