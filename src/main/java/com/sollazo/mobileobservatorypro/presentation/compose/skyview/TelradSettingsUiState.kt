/*
 * Holds the Telrad settings: whether circles are shown, and three circle values.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class TelradSettingsUiState(
    val showTelradCircles: Boolean,
    val telradCircle1: Float,
    val telradCircle2: Float,
    val telradCircle3: Float,
)
