/*
 * Writes the integer panorama cache limit under its key, replacing any earlier limit held in the
 * preferences.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetPanoramaCacheLimitLambda(private val limit: Int) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.panoramaCacheLimit] = limit
    }
}
