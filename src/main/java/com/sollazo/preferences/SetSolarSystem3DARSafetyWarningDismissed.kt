/*
 * Marks the 3D AR safety warning as dismissed by always writing true, so a repeat call changes
 * nothing.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal suspend fun setSolarSystem3DARSafetyWarningDismissed(
    mutablePreferences: MutablePreferences
) {
    mutablePreferences[PreferenceKeys.solarSystem3dArSafetyWarningDismissed] = true
}
