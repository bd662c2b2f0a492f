/*
 * Reads the sky view quick menu toggles from SharedPreferences into one
 * SkyViewQuickMenuPreferenceState. quickMenuPreferenceKeys matches the six keys the reader uses.
 * Two derived fields combine stored switches: landscape with atmosphere, and light pollution
 * simulation gated by atmosphere.
 */
@file:JvmName("SkyViewQuickMenuPreferenceStateKt")

package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import android.content.SharedPreferences
import com.sollazo.skyview.PreferenceItemCheckBox

internal val landscapePreferenceKey = PreferenceItemCheckBox.ShowLandscape.getPreferenceString()

internal val atmospherePreferenceKey = PreferenceItemCheckBox.ShowAtmosphere.getPreferenceString()

/**
 * Keep this set in step with readQuickMenuPreferenceState, which reads exactly these six keys.
 */
internal val quickMenuPreferenceKeys = setOf(
    "v4_preferenceShowQuickPopupSkyMap",
    "fov_frame_enabled",
    "fov_frame_has_equipment",
    landscapePreferenceKey,
    atmospherePreferenceKey,
    "sky_quality_light_pollution_simulation_enabled"
)

internal fun SharedPreferences.readQuickMenuPreferenceState(): SkyViewQuickMenuPreferenceState {
    // Missing keys default to true, except the two fov frame keys, which default to false.
    val atmosphereEnabled = getBoolean(atmospherePreferenceKey, true)
    val landscapeEnabled = getBoolean(landscapePreferenceKey, true)
    val savedLightPollutionSimulationEnabled = getBoolean(
        "sky_quality_light_pollution_simulation_enabled",
        true
    )

    // Example: with atmosphere off and the saved simulation flag true, available and enabled are
    // both false while savedLightPollutionSimulationEnabled stays true.
    return SkyViewQuickMenuPreferenceState(
        autoMarkEnabled = getBoolean("v4_preferenceShowQuickPopupSkyMap", true),
        fovFrameEnabled = getBoolean("fov_frame_enabled", false),
        fovFrameHasEquipment = getBoolean("fov_frame_has_equipment", false),
        landscapeAtmosphereEnabled = landscapeEnabled && atmosphereEnabled,
        lightPollutionSimulationAvailable = atmosphereEnabled,
        savedLightPollutionSimulationEnabled = savedLightPollutionSimulationEnabled,
        lightPollutionSimulationEnabled = atmosphereEnabled && savedLightPollutionSimulationEnabled
    )
}
