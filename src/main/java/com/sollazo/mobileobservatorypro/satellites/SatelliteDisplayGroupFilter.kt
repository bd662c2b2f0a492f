/*
 * Keeps, in input order, only entities whose classified group is enabled, and passes at most
 * starlinkLimit Starlink entries, namely the first ones met.
 */
package com.sollazo.mobileobservatorypro.satellites

import com.sollazo.mobileobservatorypro.data.local.entity.SatelliteEntity

object SatelliteDisplayGroupFilter {
    // Keeps entities of the enabled groups; Starlink entries are capped at starlinkLimit.
    fun filter(
        list: List<SatelliteEntity>,
        enabledGroups: Set<SatelliteDisplayGroup>,
        starlinkLimit: Int = Int.MAX_VALUE
    ): List<SatelliteEntity> {
        var starlinkCount = 0
        return list.filter { entity ->
            val group = SatelliteDisplayGroupClassifier.classify(entity)
            if (group !in enabledGroups) return@filter false
            if (group == SatelliteDisplayGroup.STARLINK) {
                // Only enabled Starlink entries are counted; with a limit of 2 the third is
                // dropped, and a limit of 0 drops all.
                starlinkCount++
                if (starlinkCount > starlinkLimit) return@filter false
            }
            true
        }
    }
}
