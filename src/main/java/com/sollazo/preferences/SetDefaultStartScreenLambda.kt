/*
 * Stores the string passed in as the default start screen preference, overwriting whatever the
 * preferences held under that key.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetDefaultStartScreenLambda(private val value: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.defaultStartScreen] = value
    }
}
