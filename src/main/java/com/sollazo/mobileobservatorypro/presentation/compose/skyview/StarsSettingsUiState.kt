/*
 * Carries the sky view's star display settings as one immutable value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/**
 * No field has a default, so callers must supply all five.
 */
data class StarsSettingsUiState(
    val showStars: Boolean,
    val showStarLabels: Boolean,
    val magnitudeLimit: Float,
    val relativeStarSize: Float,
    val absoluteStarSize: Float
)
