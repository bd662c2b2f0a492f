/*
 * Turns a flow of key lists into a flow of sets, so each emitted list loses its duplicates and its
 * order.
 */
package com.sollazo.mobileobservatorypro.feature.favoriteevents.data.repository

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Wrapper to convert Flow<List<String>> to Flow<Set<String>>
 */
class FavoriteEventKeysFlow(
    private val flow: Flow<List<String>>
) : Flow<Set<String>> {
    override suspend fun collect(collector: FlowCollector<Set<String>>) {
        // Each downstream collector starts its own collection of the upstream flow.
        flow.collect { list ->
            collector.emit(list.toSet())
        }
    }
}
