package com.sollazo.feature.equipment.presentation

/** Landscape drawn under the field preview; stored by name (astro_calc_fov_landscape_type). */
enum class FovLandscapeType {
    TOPOGRAPHIC
}
