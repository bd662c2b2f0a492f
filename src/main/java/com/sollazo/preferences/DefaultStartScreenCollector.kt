/*
 * Emits the default start screen name for each Preferences snapshot and falls back to "dashboard"
 * when nothing is stored, so the downstream value is never null.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class DefaultStartScreenCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<String>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.defaultStartScreen] ?: "dashboard")
    }
}
