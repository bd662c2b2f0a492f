/*
 * Visual transformation for right-ascension input that delegates formatting to formatHmsDms with
 * hour, minute and second suffixes.
 */
package com.sollazo.feature.telescope.presentation.control.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

internal class RaHmsTransformation : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText = formatHmsDms(text, "h", "m", "s")
}
