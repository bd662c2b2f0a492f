package com.sollazo.mobileobservatorypro.presentation.compose.skyview

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.skyview.domain.model.FovFrameState

/**
 * UI state data class for the FOV frame settings
 */
data class FovFrameSettingsUiState(
    val fovFrameState: FovFrameState = FovFrameState(),
    val telescopes: List<Equipment.Telescope> = emptyList(),
    val eyepieces: List<Equipment.Eyepiece> = emptyList(),
    val cameras: List<Equipment.Camera> = emptyList(),
    val lenses: List<Equipment.Lens> = emptyList(),
    val binoculars: List<Equipment.Binoculars> = emptyList(),
    val selectedTelescopeId: Long? = null,
    val selectedEyepieceId: Long? = null,
    val selectedCameraId: Long? = null,
    val selectedIntegratedImagingModeId: String? = null,
    val selectedLensId: Long? = null,
    val selectedBinocularsId: Long? = null,
    val currentFocalLength: Double = 0.0,
    val barlowFactor: Double = 1.0,
    val hasEquipment: Boolean = false
)
