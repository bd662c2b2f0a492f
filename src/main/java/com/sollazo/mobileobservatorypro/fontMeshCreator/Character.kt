package com.sollazo.mobileobservatorypro.fontMeshCreator

/**
 * One glyph of the font atlas: its texture rectangle (0..1, v down), its quad's offset from the
 * cursor and baseline and its size, and how far the cursor moves after it. Lengths are in ems.
 */
class Character(
    val id: Int,
    val xTextureCoord: Float,
    val yTextureCoord: Float,
    val xMaxTextureCoord: Float,
    val yMaxTextureCoord: Float,
    val xOffset: Float,
    val yOffset: Float,
    val sizeX: Float,
    val sizeY: Float,
    val xAdvance: Float,
)
