/*
 * Reads the showOldMenu flag out of each upstream preference snapshot and emits it as a Boolean.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowOldMenuFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Unlike the moon and star flags, an unset key yields false here.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.showOldMenu] ?: false)
        }
    }
}
