/*
 * Pairs a span style with the text range from start to end.
 */
package com.sollazo.designsystem.component

import androidx.compose.ui.text.SpanStyle

data class StyledRegion(
    val start: Int,
    val end: Int,
    val style: SpanStyle,
)
