/*
 * Turns each upstream Preferences snapshot into the show-constellations flag, which defaults to
 * true until the key is written.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowConstellationsFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each emit suspends upstream collection until the collector has handled the value.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.showConstellations] ?: true)
        }
    }
}
