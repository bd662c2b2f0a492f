/*
 * Writes the longitude given at construction into the mutable preferences under the
 * current-longitude key, replacing any stored value.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetCurrentLongitudeLambda(
    private val longitude: Double
) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.currentLongitude] = longitude
    }
}
