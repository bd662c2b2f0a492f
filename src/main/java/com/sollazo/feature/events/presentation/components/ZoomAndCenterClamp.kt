/*
 * Applies a zoom gesture by clamping zoom to the range 1 to 6 and recomputing the viewport center
 * through clampViewportCenter. Nothing changes while the canvas is unmeasured or busy is set.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.IntSize

internal fun clampZoomAndCenter(
    zoom: Float,
    touchX: Float,
    extent: Float,
    canvasSize: MutableState<IntSize>,
    busy: MutableState<Boolean>,
    zoomState: MutableFloatState,
    centerState: MutableState<Offset>
) {
    val size = canvasSize.value
    // The touch point's y is fixed at 0.5, and clampViewportCenter receives both the clamped zoom
    // and the raw requested one.
    val touch = Offset(touchX, 0.5f)
    if (size.width != 0 && size.height != 0 && !busy.value) {
        zoomState.floatValue = zoom.coerceIn(1.0f, 6.0f)
        centerState.value = clampViewportCenter(touch, zoomState.floatValue, extent, zoom)
    }
}
