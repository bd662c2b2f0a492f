/*
 * Holds the visual-effects screen's toggles and two float values; defaults apply until stored
 * preferences are loaded.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class VisualEffectsSettingsUiState(
    val showSunFlare: Boolean = true,
    val showMoonFlare: Boolean = true,
    val showClouds: Boolean = false,
    val showOversizedSunMoon: Boolean = false,
    val exposureCompensation: Float = 0.0f,
    val starFieldDepth: Float = 0.0f
)
