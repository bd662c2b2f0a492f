/*
 * Quick menu toggles filled by readQuickMenuPreferenceState. It keeps both the saved light
 * pollution flag and its effective value.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class SkyViewQuickMenuPreferenceState(
    val autoMarkEnabled: Boolean,
    val fovFrameEnabled: Boolean,
    val fovFrameHasEquipment: Boolean,
    val landscapeAtmosphereEnabled: Boolean,
    val lightPollutionSimulationAvailable: Boolean,
    val savedLightPollutionSimulationEnabled: Boolean,
    val lightPollutionSimulationEnabled: Boolean
)
