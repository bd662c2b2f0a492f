/*
 * Holds the on/off state of the augmented display options; each flag defaults to false.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedDisplaySettingsUiState(
    val showStarsDuringDay: Boolean = false,
    val realisticSunMoonBrightness: Boolean = false,
    val flipX: Boolean = false,
    val flipY: Boolean = false,
    val showZodiacalLight: Boolean = false,
)
