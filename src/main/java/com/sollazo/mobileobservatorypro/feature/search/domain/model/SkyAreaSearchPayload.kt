/*
 * Bundles search criteria with ranked result items. Unless passed explicitly, stats is computed
 * from the items' objects and resultLimit equals the item count.
 */
package com.sollazo.mobileobservatorypro.feature.search.domain.model

import com.sollazo.mobileobservatorypro.astronomy.CelestialObject

data class SkyAreaSearchPayload(
    val criteria: SkyAreaSearchCriteria,
    val items: List<SkyAreaSearchResultItem>,
    val stats: SkyAreaSearchStats = SkyAreaSearchStats.fromObjects(items.map { it.objectValue }),
    val hasMoreResults: Boolean = false,
    val resultLimit: Int = items.size
) {
    // Builds a new list on every read, in item order.
    val objectValues: ArrayList<CelestialObject>
        get() = items.fold(arrayListOf()) { objects, item ->
            objects.add(item.objectValue)
            objects
        }
}
