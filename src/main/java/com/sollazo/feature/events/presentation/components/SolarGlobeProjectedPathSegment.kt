/*
 * Pairs start and end indices with their matching screen offsets as one segment.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

private data class SolarGlobeProjectedPathSegment(
    val startIndex: Int,
    val endIndex: Int,
    val start: Offset,
    val end: Offset
)
