/*
 * Pushes the current position from jdPositionManager into the view, only when appliedVersion is
 * positive and the card is selected and not paused.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.CommonHelpers

internal suspend fun moonGLCardPositionEffect(
    appliedVersion: Int,
    isPaused: Boolean,
    context: Context,
    view: MoonCloseupGLSurfaceView,
    isSelected: MutableState<Boolean>
) {
    // appliedVersion 0 skips the update, even for a selected card that is running.
    if (appliedVersion > 0 && isSelected.value && !isPaused) {
        view.updatePosition(
            CommonHelpers.getEntryPoint(
                context,
                MoonFullscreenEntryPoint::class.java
            ).jdPositionManager().currentPosition()
        )
    }
}
