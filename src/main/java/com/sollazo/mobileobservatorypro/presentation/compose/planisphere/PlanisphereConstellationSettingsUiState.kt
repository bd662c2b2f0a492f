/*
 * Holds the planisphere's constellation display settings, with defaults used before stored values
 * load.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class PlanisphereConstellationSettingsUiState(
    val showLines: Boolean = true,
    val linesAlpha: Int = 180,
    val showBoundaries: Boolean = false,
    val boundariesAlpha: Int = 100,
    val showArts: Boolean = true,
    val artsBrightness: Int = 50
)
