/*
 * Pairs an integer contour level percentage with a Compose Offset position.
 */
package com.sollazo.feature.events.presentation.components

import androidx.compose.ui.geometry.Offset

internal data class SolarGlobeContourLabelUi(
    val levelPercent: Int,
    val position: Offset,
)
