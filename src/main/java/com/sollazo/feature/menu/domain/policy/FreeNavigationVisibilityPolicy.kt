package com.sollazo.feature.menu.domain.policy

/**
 * Set lookups compare exact values, so a Long id matches only Long entries.
 */
internal object FreeNavigationVisibilityPolicy {
    val firstFreeIds = setOf(3L, 5L)
    val secondFreeIds = setOf(43L, 38L, 39L)
    val freeFeatureKeys = setOf("equipment", "astro_calculators")

    /** Drawer routes hidden from free users besides the entries flagged premium; the sources name none. */
    val hiddenRoutes: Set<String> = emptySet()
}
