/*
 * Turns a Preferences flow into a Flow<Double?> of longitude by collecting upstream through a
 * fresh CurrentLongitudeCollector on every collect.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class CurrentLongitudeFlow(
    private val upstream: Flow<Preferences>
) : Flow<Double?> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Double?>) {
        upstream.collect(CurrentLongitudeCollector(collector))
    }
}
