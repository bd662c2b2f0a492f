/*
 * Maps every preference snapshot to whether the live view AR safety warning was dismissed,
 * emitting once per snapshot with repeats included.
 */
package com.sollazo.preferences

import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class LiveViewARSafetyWarningDismissedCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        val output = PreferenceKeys.liveViewArSafetyWarningDismissed.let {
            value[it]
        } ?: false
        // Suspends until downstream consumes the value.
        downstream.emit(output)
    }
}
