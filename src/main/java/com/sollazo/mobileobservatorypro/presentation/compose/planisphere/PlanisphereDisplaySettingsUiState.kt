/*
 * Immutable snapshot of every planisphere display option the settings screen shows. Until stored
 * preferences are loaded, the screen renders these defaults.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class PlanisphereDisplaySettingsUiState(
    val showStars: Boolean = true,
    val showStarsDuringDay: Boolean = false,
    val realisticSunMoonBrightness: Boolean = false,
    val showOversizedSunMoon: Boolean = true,
    val flipX: Boolean = false,
    val flipY: Boolean = false,
    val absoluteStarSize: Float = 0.6f,
    val bortleClass: Int = 1,
    val isSkyQualityAutomatic: Boolean = false,
    val dragSensitivity: Float = 1.0f,
)
