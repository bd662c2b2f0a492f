/*
 * Exposes the auto-remove flag as a Flow<Boolean>. Each collect call collects upstream through a
 * new AutoRemovePastFavoriteEventsCollector that wraps the caller's collector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow

class AutoRemovePastFavoriteEventsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: kotlinx.coroutines.flow.FlowCollector<Boolean>) {
        upstream.collect(AutoRemovePastFavoriteEventsCollector(collector))
    }
}
