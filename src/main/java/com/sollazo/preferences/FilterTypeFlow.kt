/*
 * Presents preference snapshots as an Int stream by wrapping each collector in
 * FilterTypeCollector, which reads every snapshot.
 */
package com.sollazo.preferences

class FilterTypeFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Int> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Int>) {
        // Each collect call starts a separate upstream collection.
        upstream.collect(
            FilterTypeCollector(collector)
        )
    }
}
