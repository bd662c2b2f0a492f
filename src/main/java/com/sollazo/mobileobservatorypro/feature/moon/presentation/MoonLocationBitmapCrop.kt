/*
 * Pairs a pixel source rectangle, given as offset and size, with a field of view in degrees.
 */
package com.sollazo.mobileobservatorypro.feature.moon.presentation

import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize

internal data class MoonLocationBitmapCrop(
    val srcOffset: IntOffset,
    val srcSize: IntSize,
    val fovDeg: Float
) {
    companion object
}
