/*
 * Builds the visibility overlay geometry on the default dispatcher, stores it in the shared asset
 * cache under its key, and then publishes it to Compose state.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.MutableState
import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun loadVisibilityOverlayGeometry(
    cacheKey: VisibilityOverlayCacheKey,
    geometryState: MutableState<VisibilityOverlayGeometry?>,
    data: LunarEclipseVisibilityMapData,
    showGrid: Boolean,
) {
    // Returns early when geometry is already present, so repeated launches do not rebuild it.
    if (geometryState.value != null) return
    val geometry = withContext(Dispatchers.Default) {
        buildVisibilityOverlayGeometry(data, showGrid)
    }
    LunarEclipseVisibilityMapAssetCache.mapCache[cacheKey] = geometry
    geometryState.value = geometry
}
