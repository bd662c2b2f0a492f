/*
 * Maps each preference snapshot from upstream to the showMoonFeatures flag, emitting one Boolean
 * per snapshot.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowMoonFeaturesFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // An unset key reads as true, so moon features show by default.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.showMoonFeatures] ?: true)
        }
    }
}
