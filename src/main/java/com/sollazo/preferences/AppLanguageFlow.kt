/*
 * Exposes the app language as a String flow; each collect call subscribes to upstream once and
 * maps its values through AppLanguageCollector.
 */
package com.sollazo.preferences

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AppLanguageFlow(
    private val upstream: Flow<Preferences>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(AppLanguageCollector(collector))
    }
}
