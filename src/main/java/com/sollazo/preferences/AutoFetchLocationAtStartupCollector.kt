/*
 * Emits whether the location should be fetched at startup for each Preferences snapshot, treating
 * a missing key as true.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AutoFetchLocationAtStartupCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        downstream.emit(value[MobileObservatoryPreferences.PreferenceKeys.autoFetchLocationAtStartup] ?: true)
    }
}
