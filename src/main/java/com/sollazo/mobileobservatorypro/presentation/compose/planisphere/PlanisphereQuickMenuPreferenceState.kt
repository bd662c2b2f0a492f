/*
 * Holds four planisphere quick-menu flags as one immutable value. Change a flag with copy().
 */
package com.sollazo.mobileobservatorypro.presentation.compose.planisphere

data class PlanisphereQuickMenuPreferenceState(
    val atmosphereEnabled: Boolean,
    val lightPollutionSimulationAvailable: Boolean,
    val lightPollutionSimulationEnabled: Boolean,
    val showStarsDuringDay: Boolean
)
