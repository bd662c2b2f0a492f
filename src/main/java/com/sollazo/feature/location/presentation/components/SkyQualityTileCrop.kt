/*
 * Holds a square crop: left and top offsets and one side length.
 */
package com.sollazo.feature.location.presentation.components

internal data class SkyQualityTileCrop(
    val left: Int,
    val top: Int,
    val size: Int,
)
