/*
 * Forwards the autoRemovePastFavoriteEvents flag from each upstream Preferences snapshot to the
 * downstream collector, emitting false when the key is absent.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys

class AutoRemovePastFavoriteEventsCollector(
    private val downstream: kotlinx.coroutines.flow.FlowCollector<Boolean>
) : kotlinx.coroutines.flow.FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[PreferenceKeys.autoRemovePastFavoriteEvents] ?: false)
    }
}
