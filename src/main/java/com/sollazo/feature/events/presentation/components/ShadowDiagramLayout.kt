/*
 * Holds precomputed geometry for drawing the shadow diagram: the world size, penumbra, umbra and
 * moon radii about a center, the content bounds, an ecliptic line, and the contact placements.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size

internal data class ShadowDiagramLayout(
    val worldSize: Size,
    val center: Offset,
    val penumbraRadius: Float,
    val umbraRadius: Float,
    val moonRadius: Float,
    val contentBounds: Rect,
    val eclipticDirection: Offset,
    val eclipticStart: Offset,
    val eclipticEnd: Offset,
    val contactPlacements: List<ShadowDiagramContactPlacement>,
)
