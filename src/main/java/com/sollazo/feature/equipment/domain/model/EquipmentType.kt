package com.sollazo.feature.equipment.domain.model

/** The kinds of equipment the user keeps, one list (and one add/edit form) each. */
enum class EquipmentType {
    TELESCOPE,
    EYEPIECE,
    CAMERA,
    LENS,
    BINOCULARS,
    FILTER,
    MOUNT,
}
