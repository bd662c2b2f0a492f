/*
 * Exposes the start screen preference as a Flow<String>. Collecting it collects upstream and maps
 * every snapshot through a DefaultStartScreenCollector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class DefaultStartScreenFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<String>) {
        upstream.collect(DefaultStartScreenCollector(collector))
    }
}
