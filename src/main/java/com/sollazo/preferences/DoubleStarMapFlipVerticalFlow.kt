/*
 * Presents the preference snapshot stream as a Boolean stream by wrapping each downstream
 * collector in DoubleStarMapFlipVerticalCollector before collecting upstream.
 */
package com.sollazo.preferences

class DoubleStarMapFlipVerticalFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Each collect call starts a new upstream collection, with no cached value.
        upstream.collect(
            DoubleStarMapFlipVerticalCollector(
                collector
            )
        )
    }
}
