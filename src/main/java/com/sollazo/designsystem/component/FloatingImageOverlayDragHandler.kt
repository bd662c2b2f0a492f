/*
 * On double tap, resets a zoomable image to its starting view by writing scale 1 and a zero offset
 * into state that the caller owns and that other gesture handlers also change.
 */
package com.sollazo.designsystem.component

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

internal class FloatingImageOverlayDragHandler(
    private val offsetState: MutableState<Offset>,
    private val scaleState: MutableFloatState
) {
    /**
     * Only the double tap callback is given to detectTapGestures, so single taps and long presses
     * cause no state change here.
     */
    suspend operator fun invoke(scope: PointerInputScope) {
        // Double tap resets the zoom and pan of the image
        scope.detectTapGestures(onDoubleTap = {
            scaleState.floatValue = 1f
            offsetState.value = Offset.Zero
        })
    }
}
