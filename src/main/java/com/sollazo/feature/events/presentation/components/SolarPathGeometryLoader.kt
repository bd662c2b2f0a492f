/*
 * Upgrades a map's path geometry in up to three stages, approximate, then detailed, then decorated
 * with overlays, skipping any stage whose flag the current geometry already reports. Each stage
 * runs on Dispatchers.Default, logs its build time, stores its result in the shared bitmapCache
 * under key and publishes it to state, so observers see coarse geometry first and finer versions
 * as they arrive. Each stage takes the previous stage's output as its input.
 */
package com.sollazo.feature.events.presentation.components

import android.os.SystemClock
import androidx.compose.runtime.MutableState
import com.sollazo.feature.events.presentation.SolarEclipsePathMapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import timber.log.Timber

private suspend fun loadSolarPathGeometry(
    key: SolarPathGeometryCacheKey,
    state: MutableState<SolarPathGeometry>,
    data: SolarEclipsePathMapData,
) {
    var geometry = state.value
    // Starting from state.value lets a cached or partly built geometry resume at its first
    // unfinished stage.
    if (!geometry.hasBoundaryPaths) {
        val startedAt = SystemClock.elapsedRealtime()
        val approximate = withContext(Dispatchers.Default) {
            data.approximateGeometry(geometry)
        }
        Timber.tag("SolarEclipsePathMap")
            .d("Approximate solar path geometry built in ${SystemClock.elapsedRealtime() - startedAt} ms")
        SolarEclipsePathMapAssetCache.bitmapCache.put(
            key,
            approximate,
        )
        state.value = approximate
        // geometry must follow state so the next stage refines this result instead of the earlier
        // value.
        geometry = approximate
    }

    if (!geometry.detailReady) {
        val startedAt = SystemClock.elapsedRealtime()
        val detailed = withContext(Dispatchers.Default) {
            data.detailedGeometry(geometry)
        }
        Timber.tag("SolarEclipsePathMap")
            .d("Detailed solar path geometry built in ${SystemClock.elapsedRealtime() - startedAt} ms")
        SolarEclipsePathMapAssetCache.bitmapCache.put(
            key,
            detailed,
        )
        state.value = detailed
        geometry = detailed
    }

    if (geometry.overlaysReady) {
        return
    }

    val startedAt = SystemClock.elapsedRealtime()
    val decorated = withContext(Dispatchers.Default) {
        data.decoratedGeometry(geometry)
    }
    Timber.tag("SolarEclipsePathMap")
        .d("Solar path overlays built in ${SystemClock.elapsedRealtime() - startedAt} ms")
    SolarEclipsePathMapAssetCache.bitmapCache.put(
        key,
        decorated,
    )
    state.value = decorated
}
