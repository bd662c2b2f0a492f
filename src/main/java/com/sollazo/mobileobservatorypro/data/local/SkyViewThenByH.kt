/*
 * Wraps a comparator and breaks its ties by ascending H. A missing H counts as Double.MAX_VALUE,
 * so it sorts last.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

internal class SkyViewThenByH(
    private val comparator: Comparator<MinorPlanetEntity>
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int {
        val base = comparator.compare(a, b)
        if (base != 0) return base
        return compareValues(a.h ?: Double.MAX_VALUE, b.h ?: Double.MAX_VALUE)
    }
}
