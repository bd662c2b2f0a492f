/*
 * Emits, for each upstream preference snapshot, whether the 3D AR safety warning was dismissed.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SolarSystem3DArSafetyWarningDismissedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Until the key is stored the value is false, so the warning counts as not yet dismissed.
        upstream.collect { preferences ->
            collector.emit(
                preferences[PreferenceKeys.solarSystem3dArSafetyWarningDismissed] ?: false
            )
        }
    }
}
