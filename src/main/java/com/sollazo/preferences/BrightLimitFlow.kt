/*
 * Exposes the bright limit as a Flow<Float>. Every collect call starts its own upstream collection
 * through a new BrightLimitCollector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class BrightLimitFlow(
    private val upstream: Flow<Preferences>
) : Flow<Float> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Float>) {
        upstream.collect(BrightLimitCollector(collector))
    }
}
