/*
 * Adds ephemeris to one list item. It returns the item unchanged if it already has ephemeris, has
 * no celestial object for its cache id, or gets a null computation result.
 */
package com.sollazo.mobileobservatorypro.feature.objectlist.presentation

import com.sollazo.mobileobservatorypro.feature.objectlist.domain.model.ObjectListItem

internal suspend fun ObjectListItem.itemEphemerisCoroutine(
    viewModel: ObjectListViewModel,
): ObjectListItem {
    if (hasEphemeris()) return this
    val celestialObject = viewModel.getCelestialObject(cacheId) ?: return this
    val ephemeris = viewModel.getPopularObjectsUseCase.computeEphemerisForObject(celestialObject)
    return ephemeris?.let { copy(ephemerisData = it) } ?: this
}
