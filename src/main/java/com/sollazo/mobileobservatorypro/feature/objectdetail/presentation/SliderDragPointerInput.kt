/*
 * Turns drag gestures on a slider into updates of one Float state, sizing the knob and track from
 * the element's measured width.
 */
package com.sollazo.mobileobservatorypro.feature.objectdetail.presentation

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

import unnamed.DefaultValueProvider2
import unnamed.SliderDragHandler
import unnamed.SliderOffsetUpdater

internal class SliderDragPointerInput(
    private val state: MutableState<Float>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Width is read when this block runs. For example, 1000 px gives a knob radius of 25 px
        // and a track of 950 px, and a width of 0 makes both 0.
        val width = size.width.toFloat()
        val knobRadiusPx = width * 0.025f
        val trackWidth = width * 0.95f
        detectDragGestures(
            onDragStart = SliderOffsetUpdater(knobRadiusPx, trackWidth, state, 1),
            onDragEnd = DefaultValueProvider2(4),
            onDragCancel = DefaultValueProvider2(4),
            onDrag = SliderDragHandler(knobRadiusPx, trackWidth, state),
        )
    }
}
