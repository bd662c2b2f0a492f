/*
 * Orders minor planets so that those the manager reports as numbered, judged from id and name,
 * come first; two entities in the same group compare equal.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

internal class MinorPlanetDatabaseManagerGetAllMinorPlanetsForSkyView1CompareBy1(
    private val manager: MinorPlanetDatabaseManager,
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int = compareValues(
        a.let { if (manager.isNumbered(it.id, it.name)) 0 else 1 },
        b.let { if (manager.isNumbered(it.id, it.name)) 0 else 1 },
    )
}
