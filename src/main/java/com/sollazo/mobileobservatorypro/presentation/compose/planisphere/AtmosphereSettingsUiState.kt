/*
 * Immutable state for the planisphere atmosphere settings; only showStarsDuringDay has a default,
 * so every other value must be passed, and an update makes a new instance via copy().
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class AtmosphereSettingsUiState(
    val showAtmosphere: Boolean,
    val showClouds: Boolean,
    val showStarsDuringDay: Boolean = false,
    val bortleClass: Int,
    val manualBortleClass: Int,
    val isSkyQualityAutomatic: Boolean,
    val isPremiumUser: Boolean,
    val hazeBrightness: Float,
    val dustDensity: Float,
    val ozoneConcentration: Float,
    val groundAlbedo: Float,
    val multiScattering: Float,
    val setElevationFromLocation: Boolean,
    val observerElevation: Float
)
