/*
 * Returns a copy of the item carrying computed ephemeris data, or the unchanged item when its
 * cacheId finds no catalog object or the computation yields null.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

internal suspend fun ObjectListViewModel.computeItemEphemeris(item: ObjectListItem): ObjectListItem {
    val catalogObject = getCelestialObject(item.cacheId) ?: return item
    val ephemeris = getPopularObjectsUseCase.computeEphemerisForObject(catalogObject)
    return if (ephemeris != null) item.copy(ephemerisData = ephemeris) else item
}
