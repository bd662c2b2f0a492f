package com.sollazo.mobileobservatorypro.skyviewopengl

/**
 * Texture coordinate rectangle ([x0], [y0])–([x1], [y1]) together with an aspect ratio.
 */
data class TextureDimensions(
        val x0: Float,
        val y0: Float,
        val x1: Float,
        val y1: Float,
        val aspectRatio: Float
)
