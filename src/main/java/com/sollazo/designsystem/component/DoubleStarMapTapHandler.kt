/*
 * Routes taps on the double star map to two preview handlers that share one scale state: a double
 * tap moves offsetState with argument 1, and a single tap moves otherOffsetState with argument 2.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.OrbitPreviewHandler

private class DoubleStarMapTapHandler(
    private val scaleState: MutableFloatState,
    private val offsetState: MutableState<Offset>,
    private val otherOffsetState: MutableState<Offset>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The wrapping lambdas drop whatever the handler's invoke returns, so it fits the
        // Unit-returning tap callbacks.
        detectTapGestures(
            onDoubleTap = OrbitPreviewHandler(scaleState, offsetState, 1).let { handler -> { position: Offset -> handler.invoke(position); Unit } },
            onTap = OrbitPreviewHandler(scaleState, otherOffsetState, 2).let { handler -> { position: Offset -> handler.invoke(position); Unit } }
        )
    }
}
