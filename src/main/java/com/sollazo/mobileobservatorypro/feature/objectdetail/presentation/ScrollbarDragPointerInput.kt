/*
 * Feeds drag gestures on a scrollbar into detectDragGestures callbacks. The start and move
 * callbacks are both built from startX, width, maxSize, the ScrollState and the fraction state, so
 * they work from the same track geometry and the same state.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.CarouselKeylineLambda
import unnamed.DefaultValueProvider2
import unnamed.ScrollbarDragHandler

internal class ScrollbarDragPointerInput(
    private val startX: Float,
    private val width: Float,
    private val maxSize: Float,
    private val scrollState: ScrollState,
    private val fractionState: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // detectDragGestures keeps handling gestures until the pointer-input scope is cancelled,
        // so this call does not return in normal use. End and cancel get identically built
        // callbacks.
        detectDragGestures(
            onDragStart = ScrollbarDragHandler(startX, width, maxSize, scrollState, fractionState, 1),
            onDragEnd = DefaultValueProvider2(4),
            onDragCancel = DefaultValueProvider2(4),
            onDrag = CarouselKeylineLambda(
                startX,
                width,
                maxSize,
                scrollState,
                fractionState,
            ),
        )
    }
}
