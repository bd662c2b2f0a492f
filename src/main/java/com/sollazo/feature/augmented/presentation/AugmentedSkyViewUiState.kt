/*
 * Immutable snapshot of everything the augmented sky view screen renders: camera pose, mode and
 * display toggles, dialog visibility, loading flags and error messages. Every property is a val,
 * so any change means building a new instance with copy(), and data class equality lets observers
 * compare states by value.
 */
package com.sollazo.feature.augmented.presentation

import com.sollazo.common.skyview.CameraState

/**
 * Defaults describe the state before anything loads: isLoading is true, live mode is on, the
 * database is not ready, neither permission is granted and cameraDisplayFov stays null until set.
 */
data class AugmentedSkyViewUiState(
    val cameraState: CameraState = CameraState(0f, -30f, 20f, 180f, 30f),
    val isLiveMode: Boolean = true,
    val isFullScreen: Boolean = false,
    val showLandscape: Boolean = true,
    val showObjectInfo: Boolean = true,
    val naturalView: Boolean = false,
    val showSoundscape: Boolean = false,
    val isLoading: Boolean = true,
    val menuExpanded: Boolean = false,
    val showSensorPermissionDialog: Boolean = false,
    val sensorError: String? = null,
    val isDragEnabled: Boolean = true,
    val liveModeAzimuthOffset: Float = 0f,
    val liveModeAltitudeOffset: Float = 0f,
    val informationData: AugmentedSkyViewInformationData = AugmentedSkyViewInformationData(),
    val isDatabaseReady: Boolean = false,
    val databaseError: String? = null,
    val showARSafetyWarning: Boolean = false,
    val isCameraEnabled: Boolean = false,
    val showCameraPermissionDialog: Boolean = false,
    val cameraPermissionGranted: Boolean = false,
    val cameraDisplayFov: Float? = null,
    val showCompassDragHint: Boolean = false,
)
