/*
 * Maps every preference snapshot to the filter enabled flag, emitting once per snapshot even if
 * unchanged.
 */
package com.sollazo.preferences

import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class FilterEnabledCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        val output = PreferenceKeys.filterEnabled.let {
            value[it]
        } ?: false
        // Suspends until downstream consumes the value, pacing the upstream.
        downstream.emit(output)
    }
}
