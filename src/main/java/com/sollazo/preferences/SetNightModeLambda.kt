/*
 * Stores the captured Boolean as the night mode setting; invoke is suspend but completes without
 * suspending.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetNightModeLambda(private val enabled: Boolean) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.nightMode] = enabled
    }
}
