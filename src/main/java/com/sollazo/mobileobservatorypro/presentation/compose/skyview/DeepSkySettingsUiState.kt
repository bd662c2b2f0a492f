/*
 * Immutable snapshot of the deep-sky and asterism settings, replaced by a copy on each change.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class DeepSkySettingsUiState(
    val showDeepSky: Boolean,
    val showAsterisms: Boolean,
    val alwaysShowFaintDeepSky: Boolean,
    val magnitudeLimit: Float,
    val showDeepSkyLabels: Boolean,
    val symbolBrightness: Float,
    val asterismLinesAlpha: Float,
    val asterismLineColor: Int
)
