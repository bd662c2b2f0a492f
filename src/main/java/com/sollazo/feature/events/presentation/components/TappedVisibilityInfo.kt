/*
 * Groups three display strings with a Compose Color and an Offset; data-class equality compares
 * all five values.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

private data class TappedVisibilityInfo(
    val visibilityLabel: String,
    val summaryText: String,
    val coordinatesLabel: String,
    val indicatorColor: Color,
    val mapFraction: Offset,
)
