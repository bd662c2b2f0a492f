/*
 * Turns each upstream Preferences snapshot into the satellite data version as a Long, or 0 when
 * the key is unset.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SatelliteDataVersionFlow(private val upstream: Flow<Preferences>) : Flow<Long> {
    override suspend fun collect(collector: FlowCollector<Long>) {
        // A stored value is converted with toLong; a missing key skips the conversion and yields
        // 0L.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.satelliteDataVersion]?.toLong() ?: 0L)
        }
    }
}
