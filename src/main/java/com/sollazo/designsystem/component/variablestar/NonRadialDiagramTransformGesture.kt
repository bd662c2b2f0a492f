/*
 * Feeds every multi-touch transform event into a ZoomPanGestureHandler that shares this gesture's
 * zoom, offset and pan states. Each event carries the centroid, pan, zoom factor and rotation.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.ZoomPanGestureHandler

internal class NonRadialDiagramTransformGesture(private val zoom: MutableFloatState, private val offset: MutableState<Offset>, private val pan: MutableState<Offset>) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // One handler is built each time this block starts and is reused for every event.
        // Arguments keep the constructor's order plus the fixed 2, and the result is dropped for
        // the Unit callback.
        detectTransformGestures(onGesture = ZoomPanGestureHandler(zoom, offset, pan, 2).let { handler -> { centroid: Offset, panChange: Offset, zoomChange: Float, rotation: Float -> handler.invoke(centroid, panChange, zoomChange, rotation); Unit } })
    }
}
