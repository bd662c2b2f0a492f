/*
 * Maps every preference snapshot to the faint limit Float, one emission per snapshot, with repeats
 * passed through.
 */
package com.sollazo.preferences

import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class FaintLimitCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Float>) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        val output = PreferenceKeys.faintLimit.let {
            value[it]
        } ?: 30f
        // Suspends until downstream has taken the value.
        downstream.emit(output)
    }
}
