/*
 * Pauses the moon view when isPaused is set, and otherwise resumes it; a selected card first
 * receives the current position from jdPositionManager as its jdPosition.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import android.content.Context
import androidx.compose.runtime.MutableState
import unnamed.CommonHelpers

internal suspend fun moonGLCardPauseResumeEffect(
    isPaused: Boolean,
    view: MoonCloseupGLSurfaceView,
    context: Context,
    isSelected: MutableState<Boolean>
) {
    if (isPaused) {
        view.onPause()
    } else if (isSelected.value) {
        val pos =
            CommonHelpers.getEntryPoint(context, MoonFullscreenEntryPoint::class.java)
                .jdPositionManager().currentPosition()
        view.jdPosition = pos.copy()
        view.onResume()
    } else {
        // An unselected card resumes without a position refresh and keeps whatever jdPosition the
        // view already holds.
        view.onResume()
    }
}
