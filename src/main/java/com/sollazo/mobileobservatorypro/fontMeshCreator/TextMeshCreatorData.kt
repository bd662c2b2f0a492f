/*
 * Builds one flat vertex mesh from every collected label: addText queues labels, buildMeshData
 * lays them out in insertion order, and clear empties the queue. A first pass counts the drawable
 * glyphs to size the per-vertex arrays; a second pass walks each label with a cursor and writes
 * six vertices per glyph. Spaces and characters without an atlas cell only move the cursor.
 */
package com.sollazo.mobileobservatorypro.fontMeshCreator

/**
 * Collects labels (GUIText) and builds one text mesh for all of them from the font's [metaFile].
 * Each line starts at its anchor, or is centred on it; y grows upwards from the baseline.
 */
class TextMeshCreatorData(val metaFile: MetaFile) {
    val texts = ArrayList<GUIText>()

    fun addText(text: GUIText) {
        texts.add(text)
    }

    fun clear() {
        texts.clear()
    }

    fun buildMeshData(): TextMeshData {
        // Uses the same skip test as the loop, so the arrays fit exactly; "M 31" gives 3 glyphs,
        // 18 vertices.
        val glyphCount = texts.sumOf { text -> text.text.count { metaFile.getCharacter(it.code) != null && it != ' ' } }
        val vertices = glyphCount * 6
        val positions = FloatArray(vertices * 2)
        val uvs = FloatArray(vertices * 2)
        val anchors = FloatArray(vertices * 2)
        val indices = FloatArray(vertices)
        val starts = FloatArray(vertices)
        val nexts = FloatArray(vertices)
        val origins = FloatArray(vertices)
        val relative = FloatArray(vertices * 2)
        var v = 0
        for (text in texts) {
            val size = text.fontSize
            // With a width of 1.8 ems and a size of 2, a centred line starts at -1.8.
            val origin = if (text.centered) -metaFile.textWidth(text.text) * size / 2f else 0f
            var cursor = origin
            for (c in text.text) {
                val glyph = metaFile.getCharacter(c.code)
                if (glyph == null || c == ' ') {
                    // A space advances by its glyph's advance; a code without a glyph advances by
                    // the space width.
                    cursor += (glyph?.xAdvance ?: metaFile.spaceWidth) * size
                    continue
                }
                val left = cursor + glyph.xOffset * size
                val right = left + glyph.sizeX * size
                // lineOffset moves the whole line down by that many ems.
                val top = (glyph.yOffset - text.lineOffset) * size
                val bottom = top - glyph.sizeY * size
                val next = cursor + glyph.xAdvance * size
                // Two triangles: top-left, bottom-left, bottom-right; bottom-right, top-right, top-left
                val xs = floatArrayOf(left, left, right, right, right, left)
                val ys = floatArrayOf(top, bottom, bottom, bottom, top, top)
                val us = floatArrayOf(glyph.xTextureCoord, glyph.xTextureCoord, glyph.xMaxTextureCoord, glyph.xMaxTextureCoord, glyph.xMaxTextureCoord, glyph.xTextureCoord)
                val vs = floatArrayOf(glyph.yTextureCoord, glyph.yMaxTextureCoord, glyph.yMaxTextureCoord, glyph.yMaxTextureCoord, glyph.yTextureCoord, glyph.yTextureCoord)
                for (k in 0 until 6) {
                    positions[2 * v] = xs[k]
                    positions[2 * v + 1] = ys[k]
                    uvs[2 * v] = us[k]
                    uvs[2 * v + 1] = vs[k]
                    // A missing anchor component becomes 0.
                    anchors[2 * v] = text.position.getOrElse(0) { 0f }
                    anchors[2 * v + 1] = text.position.getOrElse(1) { 0f }
                    indices[v] = text.labelIndex.toFloat()
                    starts[v] = cursor
                    nexts[v] = next
                    origins[v] = origin
                    // Measured from the line's start, so this stays the same whether or not the
                    // line is centred.
                    relative[2 * v] = xs[k] - origin
                    relative[2 * v + 1] = ys[k]
                    v++
                }
                cursor = next
            }
        }
        return TextMeshData(positions, uvs, anchors, indices, starts, nexts, origins, relative)
    }
}
