/*
 * Holds one image's pixel rectangle inside a texture atlas, plus the atlas's full size.
 */
package com.sollazo.mobileobservatorypro.presentation.compose.skyview

data class DeepSkyAtlasFrame(
    val atlasTextureName: String,
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val atlasWidth: Float,
    val atlasHeight: Float,
)
