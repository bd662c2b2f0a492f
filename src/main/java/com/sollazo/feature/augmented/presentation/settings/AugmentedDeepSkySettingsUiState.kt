/*
 * Holds the deep-sky display settings: toggles for objects, labels, faint objects, minor planets
 * and comets, plus a magnitude limit and the alpha and color of asterism lines.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedDeepSkySettingsUiState(
    val showDeepSky: Boolean = true,
    val showDeepSkyLabels: Boolean = true,
    val alwaysShowFaint: Boolean = false,
    val magnitudeLimit: Float = 8.6f,
    val showMinorPlanets: Boolean = true,
    val showComets: Boolean = true,
    val asterismLinesAlpha: Float = 100f,
    val asterismLineColor: Int = 0xDAA520, // Goldenrod
)
