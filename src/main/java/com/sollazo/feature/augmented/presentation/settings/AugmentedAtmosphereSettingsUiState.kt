/*
 * Holds the toggles and slider values of the atmosphere settings screen, with defaults that match
 * the view model's fallbacks for missing keys.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedAtmosphereSettingsUiState(
    val showAtmosphere: Boolean = true,
    val showClouds: Boolean = false,
    val lightPollution: Float = 0f,
    val hazeBrightness: Float = 25f,
    val setElevationFromLocation: Boolean = true,
    val observerElevation: Float = 0f
)
