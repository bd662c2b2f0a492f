/*
 * Maps each Preferences snapshot to the stored analytics-enabled flag and forwards it downstream,
 * one Boolean per snapshot.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEnabledCollector(
    private val downstream: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // A missing key yields false.
        downstream.emit(
            value[MobileObservatoryPreferences.PreferenceKeys.analyticsEnabled] ?: false
        )
    }
}
