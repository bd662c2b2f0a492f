package com.sollazo.feature.solarsystem3d.presentation

/**
 * The order of declaration fixes each ordinal, so reordering changes any stored ordinals.
 */
enum class SolarSystem3DScenePreset {
    INNER_SYSTEM,
    FULL_SYSTEM
}
