/*
 * Projects each upstream preference snapshot onto the showStars flag, emitting one Boolean per
 * snapshot.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import com.sollazo.preferences.MobileObservatoryPreferences.PreferenceKeys
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ShowStarsFlow(private val upstream: Flow<Preferences>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // Emits inside upstream's collect, so its errors reach the collector; an absent key means
        // true.
        upstream.collect { preferences ->
            collector.emit(preferences[PreferenceKeys.showStars] ?: true)
        }
    }
}
