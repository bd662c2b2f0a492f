/*
 * Stores the given flag under the showMoonLandingSites key, so a later call overwrites an earlier
 * one.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal suspend fun setShowMoonLandingSites(mutablePreferences: MutablePreferences, value: Boolean) {
    mutablePreferences[PreferenceKeys.showMoonLandingSites] = value
}
