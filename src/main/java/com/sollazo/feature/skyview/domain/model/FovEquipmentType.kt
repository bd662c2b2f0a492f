package com.sollazo.feature.skyview.domain.model

/**
 * Kind of equipment whose capture area the FOV frame overlay shows (see [FovFrameState]).
 */
enum class FovEquipmentType {
    CAMERA_LENS,
    CAMERA_TELESCOPE,
    TELESCOPE_EYEPIECE,
    BINOCULARS,
}
