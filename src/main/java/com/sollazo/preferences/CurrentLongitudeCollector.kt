/*
 * Passes the stored longitude from each Preferences snapshot to the downstream collector. It emits
 * null when the key is absent because no fallback is applied.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class CurrentLongitudeCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Double?>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.currentLongitude])
    }
}
