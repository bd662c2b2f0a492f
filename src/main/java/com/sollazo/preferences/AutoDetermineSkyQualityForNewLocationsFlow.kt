/*
 * Maps an upstream Preferences flow to the sky-quality auto-determination flag; upstream errors
 * and cancellation pass straight through because collect only delegates.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AutoDetermineSkyQualityForNewLocationsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AutoDetermineSkyQualityForNewLocationsCollector(collector))
    }
}
