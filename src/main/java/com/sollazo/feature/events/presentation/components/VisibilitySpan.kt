/*
 * Holds one colored rectangle, given by left, right, top and bottom values named as fractions.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.graphics.Color

private data class VisibilitySpan(
    val leftFraction: Float,
    val rightFraction: Float,
    val topFraction: Float,
    val bottomFraction: Float,
    val color: Color
)
