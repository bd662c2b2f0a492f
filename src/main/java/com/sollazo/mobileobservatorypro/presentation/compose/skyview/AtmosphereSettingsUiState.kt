/*
 * An immutable snapshot of the atmosphere settings screen. `AtmosphereSettingsViewModel` builds it
 * from preferences and replaces it by `copy` on every user change or sky-quality preference
 * change.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class AtmosphereSettingsUiState(
    val showAtmosphere: Boolean,
    val showClouds: Boolean,
    val bortleClass: Int,
    val manualBortleClass: Int,
    val isSkyQualityAutomatic: Boolean,
    val isPremiumUser: Boolean,
    val isLightPollutionSimulationEnabled: Boolean,
    val hazeBrightness: Float,
    val dustDensity: Float,
    val ozoneConcentration: Float,
    val groundAlbedo: Float,
    val multiScattering: Float,
    val setElevationFromLocation: Boolean,
    val observerElevation: Float
)
