/*
 * Breaks ties left by the wrapped comparator by comparing ids as Long values. For example, "9"
 * comes before "10", unlike string order. An id that does not parse becomes Long.MAX_VALUE and
 * sorts after every numeric id.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

internal class MinorPlanetDatabaseManagerGetAllMinorPlanetsForSkyView1ThenBy2(
    private val comparator: Comparator<MinorPlanetEntity>,
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int {
        val previousComparison = comparator.compare(a, b)
        return if (previousComparison != 0) previousComparison else compareValues(
            a.id.toLongOrNull() ?: Long.MAX_VALUE,
            b.id.toLongOrNull() ?: Long.MAX_VALUE,
        )
    }
}
