/*
 * Looks up every item's favorite flag concurrently and collects the results into a map keyed by
 * cache id.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.usecase.ObjectListResult

import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

/**
 * Builds a cacheId -> isFavorite map for the provided items.
 */
internal suspend fun ObjectListViewModel.buildFavoriteStatusMap(result: ObjectListResult): Map<String, Boolean> =
    coroutineScope {
        // If cache ids repeat, toMap keeps the last item's flag; no items gives an empty map.
        result.items
            .map { item ->
                async { favoriteStatusFor(item) }
            }
            .awaitAll()
            .toMap()
    }
