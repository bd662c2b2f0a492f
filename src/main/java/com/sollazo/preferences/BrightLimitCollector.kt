/*
 * Forwards the brightLimit value from each Preferences snapshot downstream and substitutes -30f
 * when the key is unset, so collectors always receive a non-null Float.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class BrightLimitCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Float>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.brightLimit] ?: (-30f))
    }
}
