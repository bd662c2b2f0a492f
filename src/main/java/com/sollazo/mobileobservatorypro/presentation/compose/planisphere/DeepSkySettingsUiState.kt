/*
 * Immutable state for the planisphere deep-sky settings; none of its ten values has a default, so
 * each caller must supply all of them.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class DeepSkySettingsUiState(
    val showDeepSky: Boolean,
    val showAsterisms: Boolean,
    val alwaysShowFaintDeepSky: Boolean,
    val magnitudeLimit: Float,
    val showDeepSkyLabels: Boolean,
    val symbolBrightness: Float,
    val showComets: Boolean,
    val showMinorPlanets: Boolean,
    val asterismLinesAlpha: Float,
    val asterismLineColor: Int
)
