package com.sollazo.mobileobservatorypro.fontMeshCreator

/**
 * The vertices of a text mesh, six per glyph (two triangles): quad positions and atlas coordinates,
 * and per vertex the label's anchor (textPositions, 2), the labelled object's index
 * (characterIndices, 1), the glyph's start and the next glyph's start along the line (paddingStarts,
 * nextStarts, 1 each), the line's start relative to the anchor (originPaddings, 1) and the vertex
 * relative to the anchor (paddingOrigins, 2).
 */
class TextMeshData(
    val vertexPositions: FloatArray,
    val textureCoords: FloatArray,
    val textPositions: FloatArray? = null,
    val characterIndices: FloatArray? = null,
    val paddingStarts: FloatArray? = null,
    val nextStarts: FloatArray? = null,
    val originPaddings: FloatArray? = null,
    val paddingOrigins: FloatArray? = null,
) {
    val vertexCount: Int
        get() = vertexPositions.size / 2
}
