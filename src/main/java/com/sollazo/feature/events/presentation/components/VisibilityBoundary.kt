/*
 * Holds one labelled boundary's latitude, longitude, dash flag, label-side preference and color.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.graphics.Color

private data class VisibilityBoundary(
    val label: String,
    val latitude: Float,
    val longitude: Float,
    val dashed: Boolean,
    val preferEastLabel: Boolean,
    val color: Color
)
