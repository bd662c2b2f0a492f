/*
 * Stores the given flag under the showMoonFeatures key, replacing any value that key already held.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal suspend fun setShowMoonFeatures(mutablePreferences: MutablePreferences, value: Boolean) {
    mutablePreferences[PreferenceKeys.showMoonFeatures] = value
}
