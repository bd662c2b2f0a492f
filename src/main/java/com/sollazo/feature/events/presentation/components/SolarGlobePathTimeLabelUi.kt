/*
 * Carries a time label's text, timestamp, top-left Offset, bounds Rect, and connector and tick
 * endpoints, the same geometry as a placement but without pathClearance.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect

internal data class SolarGlobePathTimeLabelUi(
    val text: String,
    val pointMillis: Long,
    val topLeft: Offset,
    val bounds: Rect,
    val connectorStart: Offset,
    val connectorEnd: Offset,
    val tickStart: Offset,
    val tickEnd: Offset,
)
