package com.sollazo.mobileobservatorypro.fontMeshCreator

import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Test

class TextMeshCreatorDataTest {

    @Test
    fun centredLabelGivesOneAtlasQuadPerGlyphAroundItsAnchor() {
        val creator = TextMeshCreatorData(MetaFile())
        creator.addText(GUIText("A b", 2f, floatArrayOf(0.3f, -0.4f), 7, 0f, 1f, true))

        val mesh = creator.buildMeshData()

        // Two glyphs (the space only advances), six vertices each
        assertEquals(12, mesh.vertexCount)
        // Three advances of 0.6 em at size 2 make 3.6, so the line starts at -1.8
        assertEquals(-1.8f, mesh.originPaddings!![0], 1e-6f)
        // 'A' (65) sits in column 1, row 4 of the 16 x 16 atlas; its first vertex is the cell's top left
        assertEquals(1f / 16, mesh.textureCoords[0], 1e-6f)
        assertEquals(4f / 16, mesh.textureCoords[1], 1e-6f)
        // The 1 em cell is centred on the 0.6 em advance, and its top is 25/32 em above the baseline
        assertEquals(-1.8f - 0.4f, mesh.vertexPositions[0], 1e-6f)
        assertEquals(2f * 25 / 32, mesh.vertexPositions[1], 1e-6f)
        assertEquals(2f * 25 / 32 - 2f, mesh.vertexPositions[3], 1e-6f)
        // 'b' (98: column 2, row 6) starts after 'A' and the space: -1.8 + 2 * 1.2
        assertEquals(0.6f, mesh.paddingStarts!![6], 1e-6f)
        assertEquals(1.8f, mesh.nextStarts!![6], 1e-6f)
        assertEquals(2f / 16, mesh.textureCoords[12], 1e-6f)
        assertEquals(6f / 16, mesh.textureCoords[13], 1e-6f)
        // Every vertex carries the label's anchor and object index
        assertArrayEquals(floatArrayOf(0.3f, -0.4f), mesh.textPositions!!.copyOfRange(22, 24), 0f)
        assertEquals(7f, mesh.characterIndices!![11], 0f)

        creator.clear()
        assertEquals(0, creator.buildMeshData().vertexCount)
    }
}
