/*
 * Computes ephemeris for every list item concurrently, with one async child per item, and returns
 * the results in the original order. A failing child cancels the rest.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun List<ObjectListItem>.itemsWithEphemerisCoroutine(
    viewModel: ObjectListViewModel,
): List<ObjectListItem> =
    coroutineScope {
        map { item -> async { item.itemEphemerisCoroutine(viewModel) } }.awaitAll()
    }
