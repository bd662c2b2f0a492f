/*
 * Presents preference snapshots as a Boolean stream by wrapping each collector in
 * LiveViewARSafetyWarningDismissedCollector before collecting upstream.
 */
package com.sollazo.preferences

class LiveViewARSafetyWarningDismissedFlow(val upstream: kotlinx.coroutines.flow.Flow<androidx.datastore.preferences.core.Preferences>) :
    kotlinx.coroutines.flow.Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        // Each collect call starts its own upstream collection, with nothing shared between
        // collectors.
        upstream.collect(
            LiveViewARSafetyWarningDismissedCollector(
                collector
            )
        )
    }
}
