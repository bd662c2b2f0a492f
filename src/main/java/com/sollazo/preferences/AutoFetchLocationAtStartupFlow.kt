/*
 * Provides the startup location-fetch flag as a Boolean flow, delegating each collection to
 * upstream through AutoFetchLocationAtStartupCollector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoFetchLocationAtStartupFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoFetchLocationAtStartupCollector(collector))
    }
}
