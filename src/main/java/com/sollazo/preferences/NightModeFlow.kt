/*
 * Turns each upstream Preferences snapshot into the night mode flag, false when the key has never
 * been written.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class NightModeFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Errors and cancellation from the upstream reach the collector unchanged.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.nightMode] ?: false)
        }
    }
}
