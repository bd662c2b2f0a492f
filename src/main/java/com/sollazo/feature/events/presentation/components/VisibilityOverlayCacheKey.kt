/*
 * As a data class, two keys are equal only when both the map data and the grid flag match.
 */
package com.sollazo.feature.events.presentation.components

import com.sollazo.feature.events.presentation.LunarEclipseVisibilityMapData

private data class VisibilityOverlayCacheKey(
    val data: LunarEclipseVisibilityMapData,
    val showGrid: Boolean
)
