/*
 * Turns each upstream Preferences snapshot into the minimum altitude in degrees, or 30.0 when the
 * key is unset.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MinAltitudeDegreesFlow(private val upstream: Flow<Preferences>) : Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // The upstream is collected only when this flow is collected, once per collector.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.minAltitudeDegrees] ?: 30.0f)
        }
    }
}
