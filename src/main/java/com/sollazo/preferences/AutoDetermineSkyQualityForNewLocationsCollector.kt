/*
 * Emits the auto-determine-sky-quality flag from each Preferences snapshot.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoDetermineSkyQualityForNewLocationsCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // An unset key defaults to true, so the feature stays on until false is stored.
        downstream.emit(value[MobileObservatoryPreferences.PreferenceKeys.autoDetermineSkyQualityForNewLocations] ?: true)
    }
}
