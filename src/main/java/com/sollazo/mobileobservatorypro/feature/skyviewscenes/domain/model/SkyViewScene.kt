/*
 * Holds one saved sky view: camera, time, place, chosen object and screenshot path.
 */
package com.sollazo.mobileobservatorypro.feature.skyviewscenes.domain.model

import com.sollazo.common.skyview.CameraState

/**
 * selectedObject, skyPathType and displaySettings may be null, and displaySettings is null when
 * the caller leaves it out.
 */
data class SkyViewScene(
    val id: Long,
    val title: String,
    val description: String,
    val createdAt: Long,
    val cameraState: CameraState,
    val julianDate: Double,
    val formattedDateTime: String,
    val location: SceneLocation,
    val selectedObject: SelectedObject?,
    val showObjectPath: Boolean,
    val skyPathType: String?,
    val screenshotPath: String,
    val displaySettings: SceneDisplaySettings? = null
)
