/*
 * Maps each Preferences snapshot to the doubleStarMapFlipHorizontal flag and forwards it
 * downstream, defaulting to false when the key is unset. It emits once per snapshot even if the
 * flag has not changed.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class DoubleStarMapFlipHorizontalCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.doubleStarMapFlipHorizontal] ?: false)
    }
}
