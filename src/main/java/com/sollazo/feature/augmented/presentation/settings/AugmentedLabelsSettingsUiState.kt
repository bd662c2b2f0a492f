/*
 * Groups the label visibility flag with the label alpha and three label size factors; the defaults
 * equal those used when loading.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedLabelsSettingsUiState(
    val showLabels: Boolean = true,
    val labelsAlpha: Float = 87f,
    val labelSizeObjects: Float = 1.3f,
    val labelSizeConstellations: Float = 1f,
    val labelSizeDirections: Float = 1f,
)
