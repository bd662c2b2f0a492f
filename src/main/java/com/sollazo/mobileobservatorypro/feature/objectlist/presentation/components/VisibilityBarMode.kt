package com.sollazo.mobileobservatorypro.feature.objectlist.presentation.components

/**
 * The span a day visibility bar covers (DayVisibilityCanvasRenderer switches on the ordinal):
 * noon to the next noon, or sunset to the next sunrise.
 */
enum class VisibilityBarMode {
    FULL_DAY,
    NIGHTTIME_ONLY,
}
