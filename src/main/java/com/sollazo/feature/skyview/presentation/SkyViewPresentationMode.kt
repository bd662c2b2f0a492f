package com.sollazo.feature.skyview.presentation

import android.content.SharedPreferences

/**
 * How the sky view presents the sky: NATURAL (what the eye sees), STANDARD, DETAILED (more labels
 * and fainter objects). Stored as [preferenceValue] under [PREFERENCE_KEY]; older versions kept
 * only the boolean "natural view" flag.
 */
enum class SkyViewPresentationMode(val preferenceValue: String) {
    NATURAL("natural"),
    STANDARD("standard"),
    DETAILED("detailed");

    companion object {
        const val PREFERENCE_KEY = "v4_PREFERENCE_SKYVIEW_PRESENTATION_MODE"
        private const val LEGACY_NATURAL_VIEW_KEY = "v4_PREFERENCE_NATURALVIEW"

        /** The stored mode; without one, the legacy flag (natural or detailed); without that, STANDARD. */
        @JvmStatic
        fun fromPreferences(preferences: SharedPreferences): SkyViewPresentationMode {
            val stored = preferences.getString(PREFERENCE_KEY, null)
            entries.firstOrNull { it.preferenceValue == stored }?.let { return it }
            if (preferences.contains(LEGACY_NATURAL_VIEW_KEY)) {
                return if (preferences.getBoolean(LEGACY_NATURAL_VIEW_KEY, false)) NATURAL else DETAILED
            }
            return STANDARD
        }

        /** True when a mode is stored under a value this version no longer knows (written by an older version). */
        @JvmStatic
        fun isLegacyPresentationMode(preferences: SharedPreferences): Boolean {
            val stored = preferences.getString(PREFERENCE_KEY, null) ?: return false
            return entries.none { it.preferenceValue == stored }
        }
    }
}
