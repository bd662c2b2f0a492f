/*
 * Computes ephemerides concurrently, one async child per item; awaitAll returns results in input
 * order, and one failing child cancels the rest and propagates.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun ObjectListViewModel.computeEphemeridesForAll(items: List<ObjectListItem>): List<ObjectListItem> =
    coroutineScope {
        items
            .map { item -> async { computeItemEphemeris(item) } }
            .awaitAll()
    }
