/*
 * Holds the sky view screen's whole display state as one immutable value, with defaults for a
 * screen that has not received data yet: loading on, database not ready, and live mode, full
 * screen and the menu off.
 */
package com.sollazo.feature.skyview.presentation

import com.sollazo.common.skyview.CameraState
import com.sollazo.feature.skyview.domain.model.FovFrameState

/**
 * As a data class, it is changed with copy(), which keeps every other field as it was, and
 * equality compares all fields; recenterRequested is nullable, so its default null is a third
 * value apart from true and false.
 */
data class SkyViewUiState(
    val cameraState: CameraState = CameraState(0f, -30f, 20f, 180f, 30f),
    val isLiveMode: Boolean = false,
    val isFullScreen: Boolean = false,
    val showLandscape: Boolean = true,
    val showObjectInfo: Boolean = true,
    val presentationMode: SkyViewPresentationMode = SkyViewPresentationMode.STANDARD,
    val showSoundscape: Boolean = false,
    val isLoading: Boolean = true,
    val menuExpanded: Boolean = false,
    val showSensorPermissionDialog: Boolean = false,
    val sensorError: String? = null,
    val isDragEnabled: Boolean = true,
    val liveModeAzimuthOffset: Float = 0f,
    val liveModeAltitudeOffset: Float = 0f,
    val informationData: SkyViewInformationData = SkyViewInformationData(),
    val isDatabaseReady: Boolean = false,
    val databaseError: String? = null,
    val isSatellitesLoading: Boolean = false,
    val showARSafetyWarning: Boolean = false,
    val fovFrameState: FovFrameState = FovFrameState(),
    // A recentring request of the sky map.
    val recenterRequested: Boolean? = null
)
