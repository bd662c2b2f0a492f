/*
 * Syncs the view's live mode flag with the UI state, then, while live mode is on, suspends
 * collecting sensor orientations and feeds each azimuth, altitude and roll into the camera,
 * redrawing only when the camera update reports a change.
 */
package com.sollazo.mobileobservatorypro.solarsystem3d

import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DUiState
import com.sollazo.feature.solarsystem3d.presentation.SolarSystem3DViewModel
import timber.log.Timber

/**
 * Collects the sensor orientation while live mode is active and forwards
 * it to the renderer.
 */
suspend fun observeLiveModeOrientation(
    components: SolarSystem3DComponents,
    state: SolarSystem3DUiState,
    model: SolarSystem3DViewModel,
) {
    // Set before the branch so the view is also told when live mode is off.
    components.solarSystemView.setLiveMode(state.isLiveMode)

    if (state.isLiveMode) {
        Timber.tag("SolarSystem3DOpenGLContent").d("Starting sensor orientation observation for live mode")
        // Suspends until the calling coroutine is cancelled or the flow ends.
        model.orientations.collect { orientation ->
            if (components.solarSystemView.updateCameraFromSensor(
                    orientation.azimuth,
                    orientation.altitude,
                    orientation.roll,
                )
            ) {
                components.solarSystemView.requestRender()
            }
        }
    } else {
        Timber.tag("SolarSystem3DOpenGLContent").d("Live mode disabled, stopping sensor orientation observation")
    }
}
