package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/**
 * UI state data class for the labels settings
 */
data class LabelsSettingsUiState(
    val showLabels: Boolean,
    val labelsAlpha: Float,
    val labelSizeObjects: Float,
    val labelSizeConstellations: Float,
    val labelSizeDirections: Float,
    val constellationNameType: Int = 3
)
