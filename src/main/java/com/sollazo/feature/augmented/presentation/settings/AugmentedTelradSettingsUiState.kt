/*
 * Telrad circle settings, whose defaults match the fallbacks the ViewModel uses for stored values.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedTelradSettingsUiState(
    val showTelradCircles: Boolean = false,
    val telradCircle1: Float = 0.5f,
    val telradCircle2: Float = 1.0f,
    val telradCircle3: Float = 2.0f,
)
