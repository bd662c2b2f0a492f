/*
 * Feeds transform gestures on the double star map to a single listener built from the mode, zoom
 * bound, size and offset states.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize

import unnamed.DoubleStarMapTransformListener

private class DoubleStarMapTransformHandler(
    private val mode: Float,
    private val zoomBound: MutableFloatState,
    private val sizeState: MutableState<IntSize>,
    private val offsetState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The listener is passed directly as onGesture, so it must be callable with centroid, pan,
        // zoom and rotation; it is created once each time gesture detection runs.
        detectTransformGestures(
            onGesture = DoubleStarMapTransformListener(mode, zoomBound, sizeState, offsetState)
        )
    }
}
