package com.sollazo.feature.equipment.presentation

/**
 * The tabs of the astro calculators screen. The names are stored (preference
 * astro_calc_selected_tab) and passed in the route's "tab" argument, read back with valueOf.
 */
enum class CalculatorTab {
    OPTICAL_SETUP,
    EXPOSURE,
    STACKING
}
