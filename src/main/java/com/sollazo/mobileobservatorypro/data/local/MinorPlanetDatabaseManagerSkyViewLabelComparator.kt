/*
 * Ranks minor planet entities by whether the manager's hasUsableName accepts their id and name,
 * mapping acceptance to 0 and rejection to 1.
 */
package com.sollazo.mobileobservatorypro.data.local

import com.sollazo.mobileobservatorypro.data.local.entity.MinorPlanetEntity

// Entities with a usable name sort before the others.
class MinorPlanetDatabaseManagerSkyViewLabelComparator(
    private val manager: MinorPlanetDatabaseManager,
) : Comparator<MinorPlanetEntity> {
    override fun compare(a: MinorPlanetEntity, b: MinorPlanetEntity): Int {
        // Two entities in the same group compare as 0, so a stable sort keeps their earlier order;
        // usable against unusable gives compareValues(0, 1) = -1.
        return compareValues(
            if (manager.run { a.id.hasUsableName(a.name) }) 0 else 1,
            if (manager.run { b.id.hasUsableName(b.name) }) 0 else 1,
        )
    }
}
