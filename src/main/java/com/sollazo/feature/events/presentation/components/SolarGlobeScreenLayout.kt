/*
 * Stores a center offset and a radius together as one value.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

private data class SolarGlobeScreenLayout(
    val center: Offset,
    val radius: Float
)
