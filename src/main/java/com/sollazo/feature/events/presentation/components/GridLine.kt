/*
 * A line segment between two Compose Offset points, start and end.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

internal data class GridLine(
    val start: Offset,
    val end: Offset
)
