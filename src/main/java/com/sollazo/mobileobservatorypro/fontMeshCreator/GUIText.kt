package com.sollazo.mobileobservatorypro.fontMeshCreator

/**
 * One label for the text mesh: its text, size (ems to mesh units), anchor position (the label's
 * place, handed to the shader with each vertex), the index of the object it labels, and whether
 * it is centred on its anchor.
 */
class GUIText(
    val text: String,
    val fontSize: Float,
    val position: FloatArray,
    val labelIndex: Int,
    val lineOffset: Float,
    val maxLineLength: Float,
    val centered: Boolean,
) {
    constructor(text: String, fontSize: Float, position: FloatArray, maxLineLength: Float, centered: Boolean) :
        this(text, fontSize, position, 0, 0f, maxLineLength, centered)

    /** A label placed by the object's index (its position comes from the object's own buffer). */
    constructor(text: String, fontSize: Float, labelIndex: Int, maxLineLength: Float, centered: Boolean) :
        this(text, fontSize, floatArrayOf(0f, 0f), labelIndex, 0f, maxLineLength, centered)
}
