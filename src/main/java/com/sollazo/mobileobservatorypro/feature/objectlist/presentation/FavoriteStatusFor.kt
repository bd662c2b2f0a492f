package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

/**
 * Returns the cache key -> favorite status entry for a single item.
 */
internal suspend fun ObjectListViewModel.favoriteStatusFor(item: ObjectListItem): Pair<String, Boolean> {
    // The key is item.cacheId, matching the keys of the map built in buildFavoriteStatusMap.
    val cacheId = item.cacheId
    val isFavorite = favoriteObjectsRepository.isFavorite(cacheId)
    return cacheId to isFavorite
}
