/*
 * Writes the captured Float under the faint-limit key each time it is invoked on mutable
 * preferences.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.MutablePreferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

internal class SetFaintLimitLambda(private val limit: Float) {
    suspend operator fun invoke(preferences: MutablePreferences) {
        preferences[PreferenceKeys.faintLimit] = limit
    }
}
