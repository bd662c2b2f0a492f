/*
 * Stores the integer filter type under its preference key; the value is written exactly as passed
 * in.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetFilterTypeLambda(private val type: Int) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.filterType] = type
    }
}
