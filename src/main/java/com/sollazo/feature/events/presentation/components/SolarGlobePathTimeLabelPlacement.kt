/*
 * Gives a label's bounding Rect and the endpoints of its connector and tick segments, with
 * pathClearance set to positive infinity unless a value is supplied.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class SolarGlobePathTimeLabelPlacement(
    val bounds: Rect,
    val connectorStart: Offset,
    val connectorEnd: Offset,
    val tickStart: Offset,
    val tickEnd: Offset,
    val pathClearance: Float = Float.POSITIVE_INFINITY,
)
