/*
 * Forwards each double-tap position to an OrbitPreviewHandler that shares this gesture's zoom and
 * offset states.
 */
package com.sollazo.designsystem.component.variablestar

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.OrbitPreviewHandler

internal class LightCurveDialogTapGesture(private val offset: MutableState<Offset>, private val zoom: MutableFloatState) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The handler takes zoom before offset, which is the reverse of this constructor's order,
        // plus the fixed 6. Its result is discarded so the callback returns Unit.
        detectTapGestures(onDoubleTap = OrbitPreviewHandler(zoom, offset, 6).let { handler -> { position: Offset -> handler.invoke(position); Unit } })
    }
}
