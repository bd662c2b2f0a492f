/*
 * Presents preference snapshots as a Float stream by wrapping each collector in
 * FaintLimitCollector, which reads the value from every snapshot.
 */
package com.sollazo.preferences

class FaintLimitFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Float> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Float>) {
        // Every collect call runs a separate upstream collection.
        upstream.collect(
            FaintLimitCollector(collector)
        )
    }
}
