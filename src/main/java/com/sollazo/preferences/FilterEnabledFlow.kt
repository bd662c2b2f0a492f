/*
 * Presents preference snapshots as a Boolean stream by wrapping each collector in
 * FilterEnabledCollector, which reads every snapshot.
 */
package com.sollazo.preferences

class FilterEnabledFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection.
        upstream.collect(
            FilterEnabledCollector(collector)
        )
    }
}
