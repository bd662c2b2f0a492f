/*
 * Describes one labelled boundary as separate Offset polylines, each inner list its own, with a
 * dash flag, color and nullable label anchor.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

private data class BoundaryGeometry(
    val label: String,
    val segments: List<List<Offset>>,
    val labelAnchor: Offset?,
    val dashed: Boolean,
    val color: Color,
)
