/*
 * Adapts a Preferences flow into a Boolean flow by wrapping each collector in
 * AnalyticsEnabledCollector; nothing is read until collect is called.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AnalyticsEnabledFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(
            AnalyticsEnabledCollector(collector)
        )
    }
}
