/*
 * In live mode, starts sensor orientation observation with the display rotation and the view
 * model's stored live-mode offsets.
 */
package com.sollazo.feature.skyview.presentation

import android.app.Activity
import android.content.Context
import androidx.compose.runtime.State
import com.sollazo.feature.skyview.SkyViewViewModel

/**
 * Starts orientation tracking while live mode is enabled.
 */
fun updateLiveModeOrientation(
    context: Context,
    model: SkyViewViewModel,
    uiState: State<SkyViewUiState>
) {
    if (uiState.value.isLiveMode) {
        // A context that is not an Activity gives null here, so the rotation falls back to
        // ROTATION_0.
        val activity = context as? Activity
        @Suppress("DEPRECATION")
        val rotation = activity?.windowManager?.defaultDisplay?.rotation
            ?: android.view.Surface.ROTATION_0
        // Live mode is checked again on the view model's own state, which may differ from the
        // passed snapshot.
        if (model.mutableUiState.value.isLiveMode) {
            model.observeSensorOrientation(
                rotation = rotation,
                azimuthOffsetDeg = model.liveModeAzimuth,
                altitudeOffsetDeg = model.liveModeAltitude
            )
        }
    }
}
