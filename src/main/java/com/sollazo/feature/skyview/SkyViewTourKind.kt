package com.sollazo.feature.skyview

/**
 * Which guided tour the sky view shows: the sky-mode tour or the time-controls tour. completeTour
 * stores the completion flag of the kind that is showing.
 */
enum class SkyViewTourKind {
    SKY_MODES,
    TIME_CONTROLS,
}
