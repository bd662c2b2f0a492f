/*
 * Warms the shared SolarEclipseGlobeContourCache.geometry map, building geometry per level outside
 * the lock and storing it with a synchronized put.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.SolarEclipsePathMapData

private class SolarGlobeContourPrefetchLambda(
    private val levels: List<Int>,
    private val thresholdDurationMillis: Double,
    private val thicknessPercent: Int,
    private val smoothContourLines: Boolean,
    private val pathMapData: SolarEclipsePathMapData,
    private val pathPoints: List<LatLon>,
    private val labels: List<SolarGlobeContourLabel>,
) {
    // Builds and caches the contour geometry of every level that is not cached yet
    fun prefetch() {
        // Keys combine the threshold's raw Double bits, the level, thicknessPercent and
        // smoothContourLines, so changing any of them misses the cache.
        levels.forEach { level ->
            val key = SolarGlobeContourCacheKey(
                thresholdDurationMillis.toBits(),
                level,
                thicknessPercent,
                smoothContourLines,
            )
            val cache = SolarEclipseGlobeContourCache.geometry
            // The lock is dropped between check and put, so two callers can both build a level;
            // the later put wins.
            if (synchronized(cache) { cache.containsKey(key) }) return@forEach
            val geom =
                buildSolarGlobeContourGeometry(pathMapData, pathPoints, level, labels)
            synchronized(cache) { cache.put(key, geom) }
        }
    }
}
