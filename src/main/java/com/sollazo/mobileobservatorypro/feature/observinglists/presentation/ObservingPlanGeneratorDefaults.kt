/*
 * Two preset sets of object families for the plan generator: a broad default selection and a
 * deep-sky-only selection.
 */
package com.sollazo.mobileobservatorypro.feature.observinglists.presentation

import com.sollazo.mobileobservatorypro.feature.observinglists.domain.model.ObservingObjectFamily

internal object ObservingPlanGeneratorDefaults {
    /**
     * Mixes solar-system, star and deep-sky families, but unlike deepSkyFamilies it leaves out
     * CALDWELL.
     */
    val defaultFamilies =
        setOf(
            ObservingObjectFamily.PLANETS_AND_MOON,
            ObservingObjectFamily.CONSTELLATIONS,
            ObservingObjectFamily.BRIGHT_STARS,
            ObservingObjectFamily.MESSIER,
            ObservingObjectFamily.GLOBULAR_CLUSTERS,
            ObservingObjectFamily.OPEN_CLUSTERS,
            ObservingObjectFamily.NEBULAE,
            ObservingObjectFamily.GALAXIES,
        )

    /**
     * Holds only deep-sky families and adds CALDWELL, which defaultFamilies lacks.
     */
    val deepSkyFamilies =
        setOf(
            ObservingObjectFamily.MESSIER,
            ObservingObjectFamily.CALDWELL,
            ObservingObjectFamily.GLOBULAR_CLUSTERS,
            ObservingObjectFamily.OPEN_CLUSTERS,
            ObservingObjectFamily.NEBULAE,
            ObservingObjectFamily.GALAXIES,
        )
}
