/*
 * Routes a tap on the scrollbar to a ScrollbarDragHandler built from the same track geometry,
 * ScrollState and fraction state that the drag input uses.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.ScrollbarDragHandler

internal class ScrollbarTapPointerInput(
    private val startX: Float,
    private val width: Float,
    private val maxSize: Float,
    private val scrollState: ScrollState,
    private val fractionState: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Only onTap is supplied, so long presses and double taps get no handling of their own.
        // The trailing 0 here differs from the 1 the drag start passes.
        detectTapGestures(
            onTap = ScrollbarDragHandler(
                startX,
                width,
                maxSize,
                scrollState,
                fractionState,
                0,
            ),
        )
    }
}
