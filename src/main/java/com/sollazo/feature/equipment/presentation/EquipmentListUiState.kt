/*
 * Holds one immutable snapshot of the equipment screen: seven equipment lists, four nullable
 * selections, three nullable field-of-view results and a loading flag.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.CameraLensFovCalculation
import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.FovCalculation
import com.sollazo.feature.equipment.domain.model.ImagingFovCalculation

/**
 * All properties have defaults, so EquipmentListUiState() means empty lists, nothing selected, no
 * results and not loading; since every property is a val, a change needs a new instance, such as
 * one made by copy().
 */
data class EquipmentListUiState(
    val telescopes: List<Equipment.Telescope> = emptyList(),
    val eyepieces: List<Equipment.Eyepiece> = emptyList(),
    val binoculars: List<Equipment.Binoculars> = emptyList(),
    val cameras: List<Equipment.Camera> = emptyList(),
    val filters: List<Equipment.Filter> = emptyList(),
    val mounts: List<Equipment.Mount> = emptyList(),
    val lenses: List<Equipment.Lens> = emptyList(),
    val selectedTelescope: Equipment.Telescope? = null,
    val selectedEyepiece: Equipment.Eyepiece? = null,
    val selectedCamera: Equipment.Camera? = null,
    val selectedLens: Equipment.Lens? = null,
    val fovCalculation: FovCalculation? = null,
    val cameraLensFovCalculation: CameraLensFovCalculation? = null,
    val builtInLensFovCalculation: ImagingFovCalculation? = null,
    val isLoading: Boolean = false
)
