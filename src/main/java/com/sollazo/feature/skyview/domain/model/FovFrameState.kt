package com.sollazo.feature.skyview.domain.model

/**
 * State of the FOV (Field of View) frame overlay.
 * The FOV frame shows the capture area of the selected equipment (camera/telescope).
 * 
 * @property isEnabled Whether the FOV frame is visible
 * @property equipmentType Type of equipment
 * @property fovWidthDegrees Horizontal field of view in degrees
 * @property fovHeightDegrees Vertical field of view in degrees  
 * @property isCircular true for circular FOV, false for rectangular
 * @property centerOffsetRA RA offset from current target center
 * @property centerOffsetDec Dec offset from current target center
 * @property rotationDegrees Rotation of the frame in degrees (position angle)
 * @property equipmentLabel Human-readable label for equipment
 */
data class FovFrameState(
    val isEnabled: Boolean = false,
    val equipmentType: FovEquipmentType = FovEquipmentType.CAMERA_LENS,
    val fovWidthDegrees: Double = 5.0,
    val fovHeightDegrees: Double = 3.3,
    val isCircular: Boolean = false,
    val centerOffsetRA: Float = 0f,
    val centerOffsetDec: Float = 0f,
    val rotationDegrees: Float = 0f,
    val equipmentLabel: String = ""
)
