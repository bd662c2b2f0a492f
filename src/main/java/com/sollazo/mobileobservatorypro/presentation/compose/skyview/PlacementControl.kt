package com.sollazo.mobileobservatorypro.presentation.compose.skyview

/** The value of a deep-sky image placement row that the placement panel's slider edits. */
enum class PlacementControl {
    Ra,
    Dec,
    PositionAngle,
    Scale,
    Alpha,
    RaSize,
    DecSize,
}

/** The slider span of the placement panel: fine, medium or coarse steps around the current value. */
enum class PlacementStep {
    Fine,
    Medium,
    Coarse,
}
