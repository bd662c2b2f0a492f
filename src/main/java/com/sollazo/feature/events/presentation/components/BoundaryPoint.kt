/*
 * Pairs a screen Offset with a latitude held as Float, not Double.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

private data class BoundaryPoint(
    val offset: Offset,
    val latitude: Float,
)
