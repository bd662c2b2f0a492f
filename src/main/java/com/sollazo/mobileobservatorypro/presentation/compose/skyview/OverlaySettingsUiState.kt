/*
 * Immutable snapshot of the overlay brightness, in percent, defaulting to full.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class OverlaySettingsUiState(
    val overlayBrightness: Float = 100f
)
