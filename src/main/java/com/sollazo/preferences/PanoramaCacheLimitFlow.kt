/*
 * Turns each upstream Preferences snapshot into the panorama cache limit, or 20 when the key is
 * unset.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PanoramaCacheLimitFlow(private val upstream: Flow<Preferences>) : Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // There is no range check, so a stored zero or negative limit is emitted as is.
        upstream.collect { preferences ->
            collector.emit(preferences[MobileObservatoryPreferences.PreferenceKeys.panoramaCacheLimit] ?: 20)
        }
    }
}
