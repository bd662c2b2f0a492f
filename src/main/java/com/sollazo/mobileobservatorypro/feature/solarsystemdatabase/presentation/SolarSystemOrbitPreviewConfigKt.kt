/*
 * Defines two preset cameras that differ only in distance, 6,500 versus 90,000, and field of view,
 * 45 versus 68; both use elevation 89.99 with zero azimuth, pan and roll.
 */
package com.sollazo.mobileobservatorypro.feature.solarsystemdatabase.presentation

import com.sollazo.feature.solarsystem3d.presentation.CameraState

internal val closeCameraState =
    CameraState(
        azimuth = 0f,
        elevation = 89.99f,
        distance = 6_500.0f,
        panX = 0f,
        panY = 0f,
        roll = 0f,
        fieldOfViewValue = 45f,
    )

internal val farCameraState =
    CameraState(
        azimuth = 0f,
        elevation = 89.99f,
        distance = 90_000.0f,
        panX = 0f,
        panY = 0f,
        roll = 0f,
        fieldOfViewValue = 68f,
    )
