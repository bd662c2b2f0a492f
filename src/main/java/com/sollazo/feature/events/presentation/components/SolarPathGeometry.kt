/*
 * Gathers path data as Offsets: shadow spans as nested point lists, three more point lists, two
 * single points and three Boolean flags.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

internal data class SolarPathGeometry(
    val shadowSpans: List<List<Offset>>,
    val centralNorth: List<Offset>,
    val centralSouth: List<Offset>,
    val centerLine: List<Offset>,
    val greatestPoint: Offset,
    val observerPoint: Offset,
    val hasBoundaryPaths: Boolean,
    val detailReady: Boolean,
    val overlaysReady: Boolean
)
