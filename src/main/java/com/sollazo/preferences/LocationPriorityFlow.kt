/*
 * Turns each upstream Preferences snapshot into the stored location priority string, or
 * "wifi_then_gps" when the key is unset.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LocationPriorityFlow(private val upstream: Flow<Preferences>) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        // Emits once per snapshot, so an unchanged value is emitted again.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.locationPriority] ?: "wifi_then_gps")
        }
    }
}
