package com.sollazo.feature.equipment.presentation

/** What the camera sits behind; a guided telescope has no exposure limit. Stored by name. */
enum class OpticsType {
    LENS,
    TELESCOPE
}
