/*
 * Emits the showMoonLandingSites flag once for every preference snapshot upstream produces,
 * without filtering repeated values.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowMoonLandingSitesFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Each collector starts its own upstream collection, and a missing key gives true.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.showMoonLandingSites] ?: true)
        }
    }
}
