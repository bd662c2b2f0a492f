/*
 * Immutable state for label settings; constellationNameType is the only field with a default,
 * which is 3.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class LabelsSettingsUiState(
    val showLabels: Boolean,
    val labelsAlpha: Float,
    val labelSizeObjects: Float,
    val labelSizeConstellations: Float,
    val labelSizeDirections: Float,
    val constellationNameType: Int = 3
)
