/*
 * Wraps a Preferences flow as a Flow<Double?> of latitude. It creates one CurrentLatitudeCollector
 * per collect call and suspends until upstream collection returns.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class CurrentLatitudeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Double?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Double?>) {
        upstream.collect(CurrentLatitudeCollector(collector))
    }
}
