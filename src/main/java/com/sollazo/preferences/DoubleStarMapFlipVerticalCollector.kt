/*
 * Turns every preference snapshot into the vertical flip flag, emitting one value per snapshot
 * even when it repeats the last one.
 */
package com.sollazo.preferences

import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class DoubleStarMapFlipVerticalCollector(val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>) :
    kotlinx.coroutines.flow.FlowCollector<androidx.datastore.preferences.core.Preferences> {
    override suspend fun emit(value: androidx.datastore.preferences.core.Preferences) {
        val output = PreferenceKeys.doubleStarMapFlipVertical.let {
            // A snapshot that never stored the key yields false, so downstream always receives a
            // non-null Boolean.
            value[it]
        } ?: false
        // This suspends until downstream handles the value, which holds back the upstream snapshot
        // stream.
        downstream.emit(output)
    }
}
