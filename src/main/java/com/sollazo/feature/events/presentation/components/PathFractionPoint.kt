package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

/** A point on a path, with optional geographic position, center kind and time. */
internal data class PathFractionPoint(
    val offset: Offset,
    val latitude: Double? = null,
    val longitude: Double? = null,
    val kind: SolarCenterKind? = null,
    val timeHours: Double? = null,
)
