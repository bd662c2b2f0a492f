/*
 * Detects taps on the component and hands them to a SliderOffsetUpdater built from the component's
 * width and the shared Float? state.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

private class SliderOffsetPointerHandler(
    private val state: MutableState<Float?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Both bounds are fractions of the measured width: for a width of 400 px, 0.025 gives 10
        // and 0.95 gives 380.
        val w = size.width.toFloat()
        detectTapGestures(
            onTap = SliderOffsetUpdater(w * 0.025f, w * 0.95f, state)
        )
    }
}
