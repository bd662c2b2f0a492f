package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.skyview.SkyViewPreferenceValueItem

/**
 * Preference keys that make up the atmosphere settings.
 */
internal val atmosphereSettingsKeys = setOf(
    "sky_quality_mode",
    "sky_quality_resolved_bortle_class",
    "BortleClass",
    "sky_quality_light_pollution_simulation_enabled",
    SkyViewPreferenceValueItem.LightPollution.preferenceKey
)
