/*
 * Records a latitude/longitude point's screen offset, its depth value and its view-space x, y and
 * z coordinates.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

internal data class GlobeProjectedPoint(
    val offset: Offset,
    val depth: Float,
    val latitude: Double,
    val longitude: Double,
    val viewX: Double,
    val viewY: Double,
    val viewZ: Double
)
