/*
 * Holds the immutable form state for adding or editing one equipment item, with common fields
 * followed by groups for each equipment type. Measurements are held as String values, mostly
 * defaulting to empty, so blank or partly typed input can be stored as entered. Changes are made
 * by creating a new copy of the state.
 */
package com.sollazo.feature.equipment.presentation

import com.sollazo.feature.equipment.domain.model.Equipment
import com.sollazo.feature.equipment.domain.model.EquipmentType

/**
 * Every field has a default, so AddEditEquipmentUiState() is an add-mode telescope form with an
 * eyepiece barrel of "1.25". All type groups sit side by side, so changing equipmentType leaves
 * the other groups' values as they were. Telescope and tripod keep separate fields: mountType and
 * isGoTo for the telescope, mountTypeField and hasGoTo for the tripod.
 */
data class AddEditEquipmentUiState(
    val equipmentType: EquipmentType = EquipmentType.TELESCOPE,
    val isEditing: Boolean = false, // To distinguish between Add and Edit mode
    val isPresetSelected: Boolean = false,
    val name: String = "",
    val brand: String = "",
    val notes: String = "",

    // -- Specific equipments fields  --
    // Telescope & Mount
    val apertureMm: String = "",
    val focalLengthMm: String = "",
    val opticalDesign: String = "",
    val mountType: String = "", // Equatorial, Dobsonian, etc.
    val isGoTo: Boolean = false,

    // Eyepiece
    val apparentFovDegrees: String = "",
    val designType: String = "", // Plössl, Nagler, etc.
    val barrelSizeInch: String = "1.25",

    // Binoculars
    val eyeReliefMm: String = "",
    val magnification: String = "",
    val objectiveDiameterMm: String = "",
    val trueFovDegrees: String = "",
    val isImageStabilized: Boolean = false,

    // Camera
    val sensorWidthMm: String = "",
    val sensorHeightMm: String = "",
    val resolutionMpx: String = "",
    val pixelSizeMicrons: String = "",
    val sensorType: String = "",
    val isCooled: Boolean = false,

    // Integrated imaging
    val builtInFocalLengthMm: String = "",
    val integratedImagingModes: List<Equipment.IntegratedImagingMode> = emptyList(),

    // Filters
    val filterType: String = "",
    val bandpassNm: String = "",
    val bandwidthNm: String = "",
    val filterSizeInch: String = "",

    // Tripod
    val mountTypeField: String = "",
    val maxPayloadKg: String = "",
    val hasTracking: Boolean = false,
    val hasGoTo: Boolean = false,

    // Photo Lens
    val focalLengthMinMm: String = "",
    val focalLengthMaxMm: String = "",
    val apertureMin: String = "",
    val apertureMax: String = "",
    val lensMountType: String = ""
)
