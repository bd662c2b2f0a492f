/*
 * Bundles the spans, grid lines and boundaries together with two Offset values named as fractions.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

private data class VisibilityOverlayGeometry(
    val spans: List<VisibilitySpan>,
    val gridLines: List<GridLine>,
    val boundaries: List<VisibilityBoundary>,
    val maximumFraction: Offset,
    val observerFraction: Offset
)
