package com.sollazo.mobileobservatorypro.fontMeshCreator

/**
 * The layout of the GL font atlas (res/drawable ubuntu_font2): a square texture cut into a 16 x 16
 * grid of cells indexed by the Latin-1 code (column = code % 16, row = code / 16 from the top), each
 * glyph's baseline [baseline] of the cell height below the cell's top. Each printable character
 * advances the cursor by [advance] ems; a cell is one em high.
 */
class MetaFile(
    val gridSize: Int = 16,
    val baseline: Float = 25f / 32f,
    val advance: Float = 0.6f,
) {
    /** Width of a space, in ems. */
    val spaceWidth: Float = advance

    /** Glyphs by character code; codes without a glyph (controls, beyond Latin-1) are null. */
    val characters: Array<Character?> = Array(gridSize * gridSize) { code ->
        if (code < 32 || code in 127..159) {
            null
        } else {
            val cell = 1f / gridSize
            val u = (code % gridSize) * cell
            val v = (code / gridSize) * cell
            Character(
                id = code,
                xTextureCoord = u,
                yTextureCoord = v,
                xMaxTextureCoord = u + cell,
                yMaxTextureCoord = v + cell,
                // The cell is centred on the advance, so neighbouring glyphs overlap only in empty margins
                xOffset = (advance - 1f) / 2f,
                yOffset = baseline,
                sizeX = 1f,
                sizeY = 1f,
                xAdvance = advance,
            )
        }
    }

    fun getCharacter(code: Int): Character? = characters.getOrNull(code)

    /** Width of [text] in ems (unknown characters take a space). */
    fun textWidth(text: String): Float =
        text.sumOf { (getCharacter(it.code)?.xAdvance ?: spaceWidth).toDouble() }.toFloat()
}
