/*
 * Breaks ties left by the wrapped comparator by comparing h in ascending order. A null h counts as
 * Double.MAX_VALUE, so entities without h sort last among the tied ones.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

internal class MinorPlanetDatabaseManagerGetAllMinorPlanetsForSkyView1ThenBy1(
    private val comparator: Comparator<MinorPlanetEntity>,
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int {
        val previousComparison = comparator.compare(a, b)
        return if (previousComparison != 0) previousComparison else compareValues(
            a.h ?: Double.MAX_VALUE,
            b.h ?: Double.MAX_VALUE,
        )
    }
}
