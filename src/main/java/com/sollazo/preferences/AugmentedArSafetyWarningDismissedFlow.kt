/*
 * Wraps a Preferences flow so collectors receive the AR safety-warning dismissed flag; each
 * collect call starts its own upstream collection through a fresh collector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AugmentedArSafetyWarningDismissedFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AugmentedArSafetyWarningDismissedCollector(collector))
    }
}
