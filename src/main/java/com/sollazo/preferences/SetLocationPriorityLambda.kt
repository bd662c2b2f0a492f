/*
 * Records the given location priority string under its preference key whenever the preferences are
 * edited through this invoke.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetLocationPriorityLambda(private val priority: String) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.locationPriority] = priority
    }
}
