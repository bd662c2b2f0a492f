package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.ui.text.input.OffsetMapping

/**
 * Converts cursor positions between the raw text and its formatted display by looking them up in
 * two tables built in advance, one for each direction.
 */
internal class HmsDmsOffsetMapping(
    private val transformedToOriginalOffsets: IntArray,
    private val transformedText: String,
    private val originalToTransformedOffsets: IntArray,
) : OffsetMapping {

    override fun transformedToOriginal(offset: Int): Int {
        // Clamps to 0..length inclusive, so the table needs `transformedText.length + 1` entries
        // to cover the cursor after the last character.
        val coercedOffset = offset.coerceIn(0, transformedText.length)
        return transformedToOriginalOffsets[coercedOffset]
    }

    override fun originalToTransformed(offset: Int): Int {
        // Clamps to the table's own last index, so any original offset outside the table maps to
        // the position at the nearest end.
        return originalToTransformedOffsets[offset.coerceIn(0, originalToTransformedOffsets.lastIndex)]
    }
}
