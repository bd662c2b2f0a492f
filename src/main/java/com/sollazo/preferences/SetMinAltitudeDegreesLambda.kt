/*
 * Writes the captured Float degrees value under the minimum-altitude key when invoked on mutable
 * preferences.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetMinAltitudeDegreesLambda(private val degrees: Float) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.minAltitudeDegrees] = degrees
    }
}
