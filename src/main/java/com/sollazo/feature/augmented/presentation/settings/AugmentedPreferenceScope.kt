/*
 * Wraps the preferences that the augmented settings view models read and write, and declares the
 * marker-line keys those view models share.
 */
package com.sollazo.feature.augmented.presentation.settings

import android.content.SharedPreferences

data class AugmentedPreferenceScope(val activePreferences: SharedPreferences)

/**
 * These key strings identify values that are already saved; changing one makes getBoolean fall
 * back to its default.
 */
internal const val PREFERENCE_SHOW_ECLIPTIC = "v4_preferenceShowEclipticAugmented"
internal const val PREFERENCE_SHOW_HORIZON = "PREFERENCE_SHOW_HORIZONAugmented"
internal const val PREFERENCE_SHOW_TOPOGRAPHIC_HORIZON = "PREFERENCE_SHOW_TOPOGRAPHIC_HORIZONAugmented"
internal const val PREFERENCE_FILL_TOPOGRAPHIC_HORIZON = "PREFERENCE_FILL_TOPOGRAPHIC_HORIZONAugmented"
internal const val PREFERENCE_SHOW_LOCAL_MERIDIAN = "PREFERENCE_SHOW_LOCAL_MERIDIANAugmented"
internal const val PREFERENCE_SHOW_CELESTIAL_EQUATOR = "v4_preferenceShowCelestialEquatorAugmented"
internal const val PREFERENCE_SHOW_GALACTIC_PLANE = "v4_preferenceShowGalacticPlaneAugmented"
