package com.sollazo.feature.equipment.presentation

/** Frames a target in the camera's field (IMAGING) or in the eyepiece's (VISUAL). Stored by name. */
enum class DsoFramingMode {
    IMAGING,
    VISUAL
}
