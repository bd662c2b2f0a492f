/*
 * Publishes contour geometry state for the eclipse globe from a produceState block. It chooses
 * between the geometry already shown, a supplied cached result and a fresh calculation on the
 * Default dispatcher. Each early branch sets value and returns. Otherwise an interim calculating
 * state goes out first, then the built geometry, which is also stored in localContourCache and,
 * when cacheKey exists, in the shared geometries map. Frames up to two steps either side of
 * pathIndex are then built as well.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.ProduceStateScope
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun ProduceStateScope<SolarGlobeContourGeometryState>.updateSolarGlobeContourState(
    publishedLevels: List<SolarGlobeContourLevel>,
    pathPoints: List<SolarGlobeGeoPoint>,
    pathIndex: Int,
    cachedGeometry: SolarGlobeContourGeometry?,
    cacheKey: SolarGlobeContourCacheKey?,
    localContourCache: MutableState<SolarGlobeContourGeometry?>,
    pathMapData: SolarEclipsePathMapData,
    thresholdPercent: Double,
    pathSamplingLimit: Int,
    includeVisualContours: Boolean
) {
    // Fallback chain: the current state's geometry if it has contours, else the local cache, else
    // an empty geometry.
    val stableGeometry = value.geometry
        ?.takeIf(::hasContourGeometry)
        ?: localContourCache.value
        ?: SolarGlobeContourGeometry()
    val activeLabels = publishedLevels.mapTo(mutableSetOf()) { it.labelPercent }
    // Segments whose level is no longer published are dropped, so removed levels disappear at
    // once, while umbra paths and fill loops are kept unchanged.
    val visibleStableGeometry = SolarGlobeContourGeometry(
        segments = stableGeometry.segments
            .filter { it.levelPercent in activeLabels },
        umbraBoundaryPaths = stableGeometry.umbraBoundaryPaths,
        umbraFillLoops = stableGeometry.umbraFillLoops
    )

    // With no path points, contours are flagged disabled while isCalculating is still reported
    // true.
    if (pathPoints.isEmpty()) {
        value = SolarGlobeContourGeometryState(
            geometry = visibleStableGeometry,
            isCalculating = true,
            hasGeometry = visibleStableGeometry.hasContourGeometry(),
            contoursDisabled = true
        )
        return
    }

    if (pathIndex < 0) {
        value = SolarGlobeContourGeometryState(
            geometry = visibleStableGeometry,
            isCalculating = false,
            hasGeometry = visibleStableGeometry.hasContourGeometry(),
            contoursDisabled = false
        )
        return
    }

    // A supplied cached result is shown directly and mirrored into localContourCache, and
    // hasGeometry is set true without inspecting it.
    if (cachedGeometry != null) {
        localContourCache.value = cachedGeometry
        value = SolarGlobeContourGeometryState(
            geometry = cachedGeometry,
            isCalculating = false,
            hasGeometry = true,
            contoursDisabled = false
        )
        return
    }

    // This interim state keeps the old visible geometry on screen while the new geometry is built
    // off the main thread.
    value = SolarGlobeContourGeometryState(
        geometry = visibleStableGeometry,
        isCalculating = true,
        hasGeometry = visibleStableGeometry.hasContourGeometry(),
        contoursDisabled = false
    )
    val calculatedGeometry = withContext(Dispatchers.Default) {
        buildSolarGlobeContourGeometry(
            pathMapData = pathMapData,
            pathPoints = pathPoints,
            pathIndex = pathIndex,
            levelLabels = publishedLevels
        )
    }
    // The shared map is written under a lock on itself, and only when a key was given.
    cacheKey?.let { key ->
        synchronized(SolarEclipseGlobeContourCache.geometries) {
            SolarEclipseGlobeContourCache.geometries[key] = calculatedGeometry
        }
    }
    localContourCache.value = calculatedGeometry
    value = SolarGlobeContourGeometryState(
        geometry = calculatedGeometry,
        isCalculating = false,
        hasGeometry = true,
        contoursDisabled = false
    )
    // Precompute contours for the neighbouring path frames.
    val nearbyIndexes = listOf(
        pathIndex - 2,
        pathIndex - 1,
        pathIndex + 1,
        pathIndex + 2
    ).filter { it in pathPoints.indices }
    // For example, pathIndex 0 with ten path points keeps frames 1 and 2, since -2 and -1 fall
    // outside the indices.
    withContext(Dispatchers.Default) {
        buildShadowFrameContours(
            frameIndexes = nearbyIndexes,
            thresholdPercent = thresholdPercent,
            pathSamplingLimit = pathSamplingLimit,
            includeLocalFootprint = includeVisualContours,
            pathMapData = pathMapData,
            pathPoints = pathPoints,
            levelLabels = publishedLevels
        )
    }
}
