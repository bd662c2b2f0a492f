package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/**
 * UI state for Constellation Settings screen.
 */
data class ConstellationSettingsUiState(
    val showLines: Boolean = true,
    val linesAlpha: Int = 180,
    val lineColor: Int = 0x00FFFF,
    val showBoundaries: Boolean = false,
    val boundariesAlpha: Int = 100,
    val boundaryColor: Int = 0x4DB3FF,
    val showArts: Boolean = true,
    val artsBrightness: Int = 50
)
