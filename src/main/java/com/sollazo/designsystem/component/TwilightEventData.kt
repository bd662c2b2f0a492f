/*
 * Holds a labelled list of display strings, with optional extra value lists and an optional
 * gradient id or color pair.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.graphics.Color

data class TwilightEventData(
    val label: String,
    val values: List<String>,
    val secondaryValues: List<String>? = null,
    val tertiaryValues: List<String>? = null,
    val gradientId: Int? = null,
    val gradientColors: Pair<Color, Color>? = null,
)
