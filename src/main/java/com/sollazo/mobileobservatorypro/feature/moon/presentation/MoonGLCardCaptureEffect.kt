/*
 * Refreshes the moon view with the current position from jdPositionManager when the card is
 * selected and not paused. If a callback is given, it then waits 300 ms and captures a bitmap on
 * the GL thread, passing it on with the view's moonVersion.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import unnamed.CommonHelpers

internal suspend fun moonGLCardCaptureEffect(
    isPaused: Boolean,
    context: Context,
    view: MoonCloseupGLSurfaceView,
    onCaptureReady: ((Bitmap, Int) -> Unit)?,
    isSelected: MutableState<Boolean>
) {
    if (isPaused || !isSelected.value) return
    view.updatePosition(
        CommonHelpers.getEntryPoint(
            context,
            MoonFullscreenEntryPoint::class.java
        ).jdPositionManager().currentPosition()
    )
    if (onCaptureReady == null) return
    delay(300)
    view.runOnGLThread {
        val bitmap = view.captureBitmap()
        // Captures 1 pixel or less wide or high are dropped, so the callback never receives them.
        if (bitmap.width > 1 && bitmap.height > 1) {
            onCaptureReady(bitmap, view.moonVersion)
        }
    }
}
