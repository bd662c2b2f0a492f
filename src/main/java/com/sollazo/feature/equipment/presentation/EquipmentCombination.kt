package com.sollazo.feature.equipment.presentation

/**
 * The optical train the calculators work on. The names are stored (preference
 * astro_calc_equipment_combination) and read back with valueOf.
 */
enum class EquipmentCombination {
    CAMERA_LENS,
    CAMERA_TELESCOPE,
    TELESCOPE_EYEPIECE,
    BINOCULARS
}
