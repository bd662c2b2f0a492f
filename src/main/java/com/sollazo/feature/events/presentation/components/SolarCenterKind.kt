package com.sollazo.feature.events.presentation.components

/** The kind of central path of a solar eclipse at a point: total or annular. */
enum class SolarCenterKind {
    TOTAL,
    ANNULAR,
}
