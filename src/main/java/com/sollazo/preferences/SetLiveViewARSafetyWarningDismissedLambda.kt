/*
 * Takes no value: each invoke writes true to the safety-warning-dismissed key, and nothing in this
 * class sets it back.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetLiveViewARSafetyWarningDismissedLambda {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.liveViewArSafetyWarningDismissed] = true
    }
}
