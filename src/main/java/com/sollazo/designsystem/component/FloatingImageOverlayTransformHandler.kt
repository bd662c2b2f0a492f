/*
 * Applies pinch zoom and pan gestures to shared scale and offset state, and reads the measured
 * size to limit how far the offset can move. The rotation and centroid values of each gesture
 * event are ignored.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.detectTransformGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.unit.IntSize
import kotlin.math.max

internal class FloatingImageOverlayTransformHandler(
    private val scale: MutableFloatState,
    private val size: MutableState<IntSize>,
    private val offset: MutableState<Offset>
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTransformGestures { _, pan, zoom, _ ->
            scale.floatValue = (scale.floatValue * zoom).coerceIn(0.5f, 8f)
            val currentWidth = size.value.width
            val currentHeight = size.value.height
            // Each axis stays within 0..(size − 72), with the upper bound floored at 0. A 300 px
            // width allows x from 0 to 228, and any width under 72 holds x at 0.
            offset.value = Offset(
                x = (offset.value.x + pan.x).coerceIn(0f, max(0f, currentWidth - 72f)),
                y = (offset.value.y + pan.y).coerceIn(0f, max(0f, currentHeight - 72f))
            )
        }
    }
}
