package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity

object SatelliteRenderSelection {
    /**
     * List order is render priority; earlier groups fill the cap first.
     */
    val renderOrder = listOf(
        SatelliteDisplayGroup.ISS,
        SatelliteDisplayGroup.HST,
        SatelliteDisplayGroup.VISUAL,
        SatelliteDisplayGroup.GEO,
        SatelliteDisplayGroup.STARLINK,
        SatelliteDisplayGroup.OTHER
    )

    // Fills up to renderCap entries group by group in renderOrder; a group that does not fit
    // completely is sorted by the given key and truncated.
    fun <T> select(
        grouped: Map<SatelliteDisplayGroup, List<T>>,
        renderCap: Int,
        starlinkSorter: (T) -> Comparable<*>
    ): List<T> {
        // A cap of zero or less selects nothing.
        if (renderCap <= 0) return emptyList()
        val selected = mutableListOf<T>()
        for (group in renderOrder) {
            if (selected.size >= renderCap) break
            // A group absent from the map counts as empty.
            val groupItems = grouped[group].orEmpty()
            val remaining = renderCap - selected.size
            if (groupItems.size <= remaining) {
                selected.addAll(groupItems)
                continue
            }
            // Only the one group that overflows is sorted, whatever group it is. Example: cap 10
            // with ISS 1, HST 1, VISUAL 12 takes the first 8 sorted VISUAL entries, and no later
            // group gets any.
            val chosen = groupItems.sortedWith(compareBy(starlinkSorter)).take(remaining)
            selected.addAll(chosen)
        }
        return selected
    }
}
