/*
 * Wraps a comparator and breaks its ties by numeric id, ascending. Ids that toLongOrNull cannot
 * parse, such as "C/2020", become Long.MAX_VALUE and sort after parsed ids.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

internal class SkyViewThenById(
    private val comparator: Comparator<MinorPlanetEntity>
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int {
        val base = comparator.compare(a, b)
        if (base != 0) return base
        return compareValues(a.id.toLongOrNull() ?: Long.MAX_VALUE, b.id.toLongOrNull() ?: Long.MAX_VALUE)
    }
}
