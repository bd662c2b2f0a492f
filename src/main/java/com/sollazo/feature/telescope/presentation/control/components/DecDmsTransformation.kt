/*
 * Formats text field display by passing the degree, prime and double-prime signs as the three
 * separators to the shared formatHmsDms helper.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/** Visual transformation for Dec °′″ DMS format. */
internal class DecDmsTransformation : VisualTransformation {
    /**
     * The original text is handed over unchanged, and formatHmsDms builds the TransformedText.
     */
    override fun filter(text: AnnotatedString): TransformedText =
            formatHmsDms(
                    input = text,
                    firstSep = "\u00b0",
                    secondSep = "\u2032",
                    thirdSep = "\u2033",
            )
}
