/*
 * Maps every preference snapshot to the filter type Int, emitting once per snapshot even when the
 * value repeats.
 */
package com.sollazo.preferences

import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class FilterTypeCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Int>) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        val output = PreferenceKeys.filterType.let {
            value[it]
        } ?: 0
        // Suspends until downstream consumes the value.
        downstream.emit(output)
    }
}
