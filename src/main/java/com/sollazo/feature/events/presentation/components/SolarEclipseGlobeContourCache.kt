/*
 * Shares one bounded cache of globe contour geometry, keyed by SolarGlobeContourCacheKey.
 */
package com.sollazo.feature.events.presentation.components

private object SolarEclipseGlobeContourCache {
    // Access-ordered LRU cache holding at most 96 entries.
    val geometry = object : LinkedHashMap<SolarGlobeContourCacheKey, SolarGlobeContourGeometry>(96, 0.75f, true) {
        // Runs after each put, so inserting a 97th entry drops the least recently read or written
        // one.
        override fun removeEldestEntry(
            eldest: Map.Entry<SolarGlobeContourCacheKey, SolarGlobeContourGeometry>?
        ): Boolean = size > 96
    }
}
