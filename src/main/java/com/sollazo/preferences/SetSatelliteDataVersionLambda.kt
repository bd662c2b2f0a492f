/*
 * Records the satellite data version integer under its preference key each time invoke runs on
 * mutable preferences.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetSatelliteDataVersionLambda(private val version: Int) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.satelliteDataVersion] = version
    }
}
