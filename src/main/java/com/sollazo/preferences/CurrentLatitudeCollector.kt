/*
 * Forwards the stored latitude from each Preferences snapshot downstream. No default is applied,
 * so a missing key emits null to the downstream collector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class CurrentLatitudeCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Double?>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.currentLatitude])
    }
}
