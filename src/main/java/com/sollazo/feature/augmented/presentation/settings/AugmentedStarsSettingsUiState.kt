/*
 * Holds the values of the star settings: visibility flags, a magnitude limit and two star sizes.
 */
package com.sollazo.feature.augmented.presentation.settings

data class AugmentedStarsSettingsUiState(
    val showStars: Boolean,
    val showStarLabels: Boolean,
    val magnitudeLimit: Float,
    val relativeStarSize: Float,
    val absoluteStarSize: Float,
)
