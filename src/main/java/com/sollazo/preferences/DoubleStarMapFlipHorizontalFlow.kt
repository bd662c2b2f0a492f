/*
 * Presents the preference snapshot stream as a Boolean stream by wrapping each downstream
 * collector in DoubleStarMapFlipHorizontalCollector before collecting upstream.
 */
package com.sollazo.preferences

class DoubleStarMapFlipHorizontalFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection, and nothing is shared between
        // collectors.
        upstream.collect(
            DoubleStarMapFlipHorizontalCollector(
                collector
            )
        )
    }
}
